/*
 * Shows one of two bodies in the same dialog space: a WebView page or a RecyclerView list of
 * permission rows. setData picks the source, and load and showPermissions each swap which body is
 * visible. The WebViewClient set in the constructor ends the progress bar when a page finishes. It
 * swaps to the error layout only when the page's main document fails, and retry goes back through
 * load with the last url.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.databinding.DialogPrivacyAndPermissionLayoutBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A bottom dialog with what an ad's app discloses: its privacy policy page (url), else the
 * permissions it asks for (the array, one row each), else the page that lists them (requestUrl).
 * A page that fails to load shows retry and network-settings buttons.
 */
public class BottomPrivacyDialog extends Dialog {
    /**
     * Inflated once in the constructor, so every later call works on the same views.
     */
    public final DialogPrivacyAndPermissionLayoutBinding binding;
    /**
     * The last non-empty url given to load, which retry reloads; until load has run it is null,
     * and retry then does nothing because load returns on an empty url.
     */
    public String loadedUrl;

    public BottomPrivacyDialog(@NonNull Activity activity) {
        super(activity);
        binding = DialogPrivacyAndPermissionLayoutBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        // getWindow can return null, hence the check; when it exists the window sits at the
        // screen's bottom, spans its full width and wraps its content's height.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        binding.ivBack.setOnClickListener(v -> dismiss());
        binding.buttonRetry.setOnClickListener(v -> load(loadedUrl));
        // Starts the system wireless settings screen from the host activity, so the user can turn
        // the network on and then press retry.
        binding.buttonSetNetwork.setOnClickListener(v -> activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed image or script inside the page keeps the page shown; only a failed
                // main document hides the WebView and shows the error layout, and the next load
                // makes the WebView visible again.
                if (request.isForMainFrame()) {
                    binding.progressbar.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.GONE);
                    binding.errorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The order is url, then a non-empty array, then requestUrl; when all three are empty nothing
     * changes and the layout's default state stays. The activity is used only for the permission
     * list's layout manager.
     */
    public void setData(Activity activity, String url, String requestUrl, JSONArray jsonArray) {
        if (!TextUtils.isEmpty(url)) {
            load(url);
        } else if (jsonArray != null && jsonArray.length() > 0) {
            showPermissions(activity, jsonArray);
        } else if (!TextUtils.isEmpty(requestUrl)) {
            load(requestUrl);
        }
    }

    private void load(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Stored before loading so that retry after a main-frame error asks for this same url.
        loadedUrl = url;
        // Clears what an earlier error or permission list left showing before the page starts
        // loading.
        binding.errorLayout.setVisibility(View.GONE);
        binding.permissionRecycler.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.progressbar.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(url);
    }

    /** One row a permission: an object's values joined, or the entry's text. */
    private void showPermissions(Activity activity, JSONArray jsonArray) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object item = jsonArray.opt(i);
            // An object becomes one row of its non-empty values joined by newlines, in key
            // iteration order, so {"name":"Camera","desc":"Take photos"} gives "Camera\nTake
            // photos". An object whose values are all empty still adds an empty row. Other
            // non-null entries use their toString, so a string entry appears as it is.
            if (item instanceof JSONObject) {
                StringBuilder row = new StringBuilder();
                Iterator<String> keys = ((JSONObject) item).keys();
                while (keys.hasNext()) {
                    String value = ((JSONObject) item).optString(keys.next());
                    if (!TextUtils.isEmpty(value)) {
                        row.append(row.length() > 0 ? "\n" : "").append(value);
                    }
                }
                rows.add(row.toString());
            } else if (item != null) {
                rows.add(item.toString());
            }
        }
        // The list takes the WebView's place; the rows are built once here and read by the adapter
        // below.
        binding.webView.setVisibility(View.GONE);
        binding.permissionRecycler.setVisibility(View.VISIBLE);
        binding.permissionRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.permissionRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // 12dp of padding on every side, converted to pixels for this screen.
                int padding = ScreenUtils.dp2px(12f);
                row.setPadding(padding, padding, padding, padding);
                // ViewHolder is abstract, so an empty anonymous subclass just wraps the TextView
                // row.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
    }
}
