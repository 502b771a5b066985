/*
 * Holds direct references to the views of the add-address layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through an inflate overload or passes an
 * already inflated tree to bind. Both paths end in bind, which looks up each child by id once and
 * stores it in a final field. The root is kept private and exposed through getRoot.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the view binding of activity_add_address_layout.
 */
public final class ActivityAddAddressLayoutBinding implements ViewBinding {
    /**
     * The root of the tree, which bind casts to LinearLayout. getRoot returns this same object.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAddl;

    @NonNull
    public final android.widget.TextView tvAaalAddressTitle;

    @NonNull
    public final android.widget.EditText etAaalAddress;

    @NonNull
    public final android.widget.TextView tvAaalDoorTitle;

    @NonNull
    public final android.widget.EditText etAaalDoor;

    @NonNull
    public final android.widget.TextView tvAaalPersonTitle;

    @NonNull
    public final android.widget.EditText etAaalPerson;

    @NonNull
    public final android.widget.TextView tvAaalSexTitle;

    /**
     * The group is bound here, and its two buttons are bound as separate fields below. A caller
     * can read either the group's checked id or each button directly.
     */
    @NonNull
    public final android.widget.RadioGroup rgAaalSex;

    @NonNull
    public final android.widget.RadioButton rbAaalMale;

    @NonNull
    public final android.widget.RadioButton rbAaalFemale;

    @NonNull
    public final android.widget.EditText etAaalMobile;

    @NonNull
    public final android.widget.LinearLayout llAaalBottom;

    @NonNull
    public final android.widget.TextView tvAaalClear;

    @NonNull
    public final android.widget.Button btnAaalSave;

    /**
     * Private, so instances come only from bind. It stores each reference as given and does no
     * lookup itself.
     */
    private ActivityAddAddressLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAddl, @NonNull android.widget.TextView tvAaalAddressTitle, @NonNull android.widget.EditText etAaalAddress, @NonNull android.widget.TextView tvAaalDoorTitle, @NonNull android.widget.EditText etAaalDoor, @NonNull android.widget.TextView tvAaalPersonTitle, @NonNull android.widget.EditText etAaalPerson, @NonNull android.widget.TextView tvAaalSexTitle, @NonNull android.widget.RadioGroup rgAaalSex, @NonNull android.widget.RadioButton rbAaalMale, @NonNull android.widget.RadioButton rbAaalFemale, @NonNull android.widget.EditText etAaalMobile, @NonNull android.widget.LinearLayout llAaalBottom, @NonNull android.widget.TextView tvAaalClear, @NonNull android.widget.Button btnAaalSave) {
        this.rootView = rootView;
        this.tlAddl = tlAddl;
        this.tvAaalAddressTitle = tvAaalAddressTitle;
        this.etAaalAddress = etAaalAddress;
        this.tvAaalDoorTitle = tvAaalDoorTitle;
        this.etAaalDoor = etAaalDoor;
        this.tvAaalPersonTitle = tvAaalPersonTitle;
        this.etAaalPerson = etAaalPerson;
        this.tvAaalSexTitle = tvAaalSexTitle;
        this.rgAaalSex = rgAaalSex;
        this.rbAaalMale = rbAaalMale;
        this.rbAaalFemale = rbAaalFemale;
        this.etAaalMobile = etAaalMobile;
        this.llAaalBottom = llAaalBottom;
        this.tvAaalClear = tvAaalClear;
        this.btnAaalSave = btnAaalSave;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because attaching is done by the explicit addView
        // below. When LayoutInflater attaches, it returns the parent rather than the inflated
        // root, and bind needs the inflated root.
        View root = inflater.inflate(R.layout.activity_add_address_layout, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAddressLayoutBinding bind(@NonNull View rootView) {
        // Each id must exist under rootView with the cast type. The results of findViewById are
        // stored without a null check, and a view of another type raises ClassCastException.
        return new ActivityAddAddressLayoutBinding((android.widget.LinearLayout) rootView, (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_addl), (android.widget.TextView) rootView.findViewById(R.id.tv_aaal_address_title), (android.widget.EditText) rootView.findViewById(R.id.et_aaal_address), (android.widget.TextView) rootView.findViewById(R.id.tv_aaal_door_title), (android.widget.EditText) rootView.findViewById(R.id.et_aaal_door), (android.widget.TextView) rootView.findViewById(R.id.tv_aaal_person_title), (android.widget.EditText) rootView.findViewById(R.id.et_aaal_person), (android.widget.TextView) rootView.findViewById(R.id.tv_aaal_sex_title), (android.widget.RadioGroup) rootView.findViewById(R.id.rg_aaal_sex), (android.widget.RadioButton) rootView.findViewById(R.id.rb_aaal_male), (android.widget.RadioButton) rootView.findViewById(R.id.rb_aaal_female), (android.widget.EditText) rootView.findViewById(R.id.et_aaal_mobile), (android.widget.LinearLayout) rootView.findViewById(R.id.ll_aaal_bottom), (android.widget.TextView) rootView.findViewById(R.id.tv_aaal_clear), (android.widget.Button) rootView.findViewById(R.id.btn_aaal_save));
    }
}
