/*
 * Keeps one named key-value store in two copies, app-private SharedPreferences and a file-backed
 * Preferences in a directory on external storage, and keeps them in step. The constructor compares
 * the "t2" stamp in each copy, overwrites one copy with the other, and stamps both with the
 * current time when neither had a stamp. putString and remove stage each change in both editors
 * through prepare. commit then writes both editors and reopens each copy, or creates the file copy
 * from the private one if it was missing. getString reads the private copy first and falls back to
 * the file copy.
 */
package com.talnobex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;

@SuppressWarnings("All")
public final class SharedCache {
	public SharedPreferences prefs = null;
	public Preferences fileCache = null;
	public String prefName;
	public String dirName;
	public Context context;
	public SharedPreferences.Editor editor = null;
	public Preferences.Editor fileEditor = null;
	public FileStorage storage = null;
	public boolean dirty = false;
	/**
	 * When primary is true, commit writes no "t" stamp, and the constructor stamps "t2" only when
	 * neither copy had one.
	 */
	public boolean primary = true;

	/**
	 * Set once in the constructor from the external storage state: mounted gives both flags,
	 * read-only mounted gives readable only, and any other state gives neither.
	 */
	public boolean readable = false;
	public boolean writable = false;

	/**
	 * 拷贝 fileCache 到 prefs
	 */
	public static void copyToPrefs(Preferences hPrefs, SharedPreferences pPrefs) {
		if (hPrefs == null)
			return;
		if (pPrefs == null)
			return;

		SharedPreferences.Editor editor = pPrefs.edit();
		if (editor == null)
			return;

		// Clearing first removes keys that are absent from the source. Values of any type other
		// than the five handled below are dropped.
		editor.clear();
		for (Map.Entry<String, ?> entry : hPrefs.getAll().entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value instanceof String) {
				editor.putString(key, (String) value);
			} else if (value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (Float) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			}
		}
		editor.commit();
	}

	/**
	 * 拷贝 prefs 到 fileCache
	 */
	public static void copyToFile(SharedPreferences pPrefs, Preferences hPrefs) {
		if (pPrefs == null)
			return;
		if (hPrefs == null)
			return;

		// Unlike copyToPrefs, this editor is not checked for null before it is used.
		Preferences.Editor editor = hPrefs.edit();
		editor.clear();
		for (Map.Entry<String, ?> entry : pPrefs.getAll().entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value instanceof String) {
				editor.putString(key, (String) value);
			} else if (value instanceof Integer) {
				editor.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				editor.putLong(key, (Long) value);
			} else if (value instanceof Float) {
				editor.putFloat(key, (Float) value);
			} else if (value instanceof Boolean) {
				editor.putBoolean(key, (Boolean) value);
			}
		}
		editor.commit();
	}

	private boolean flushFile() {
		if (fileCache == null)
			return false;

		// Returns true only for an empty file copy. Otherwise it runs a full commit of whatever is
		// staged.
		boolean bOK = fileCache.isEmpty();
		if (!bOK) {
			commit();
		}

		return bOK;
	}

	private FileStorage openStorage(String dirName) {
		File hDir = Environment.getExternalStorageDirectory();
		File targetDir = null;

		// For example, an external root of "/sdcard" and a dirName of "cache" give
		// "/sdcard/cache".
		if (hDir != null)
			targetDir = new File(String.format("%s%s%s", hDir.getAbsolutePath(), File.separator, dirName));

		if (targetDir != null) {
			if (!targetDir.exists()) {
				targetDir.mkdirs();
			}
		}

		// Assigns the storage field as well as returning it, so callers and later commits share
		// the same instance.
		if (targetDir != null)
			return storage = new FileStorage(targetDir.getAbsolutePath());

		return null;
	}

	private void prepare() {
		if (editor == null) {
			if (prefs != null)
				editor = prefs.edit();
		}

		// The file editor is created only when storage is writable, so on a read-only mount
		// changes are staged in the private copy alone.
		if (writable) {
			if (fileEditor == null) {
				if (fileCache != null)
					fileEditor = fileCache.edit();
			}
		}

		// flushFile commits whenever the file copy holds entries, so edits staged earlier are
		// written before the caller stages new ones.
		flushFile();
	}

	public SharedCache(Context context, String dirName, String prefName) {
		this.prefName = prefName;
		this.dirName = dirName;
		this.context = context;


		long prefsTime = 0; // time of private
		long fileTime = 0; // time of public


		if (context != null)
			prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		// If the file copy opens below, this "t" value is replaced by the "t2" value. Otherwise it
		// stays and is used in the checks at the end.
		if (prefs != null)
			prefsTime = prefs.getLong("t", 0);

		String stat = null;
		try {
			stat = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!TextUtils.isEmpty(stat)) {
			if (stat.equals(Environment.MEDIA_MOUNTED)) {
				writable = true;
				readable = true;
			} else if (stat.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				writable = false;
				readable = true;
			} else {
				writable = false;
				readable = false;
			}
		} else {
			writable = false;
			readable = false;
		}

		if (readable || writable) {
			if (context != null) {
				if (!TextUtils.isEmpty(dirName)) {
					storage = openStorage(dirName);
					if (storage != null) {
						try {
							fileCache = storage.open(prefName);
							fileTime = fileCache.getLong("t");

							prefsTime = prefs.getLong("t2", 0);
							fileTime = fileCache.getLong("t2");
							// If both stamps are positive and differ, the copy with the smaller
							// stamp overwrites the other; for example, 100 against 200 copies
							// prefs into the file. If only one copy is stamped, that copy
							// overwrites the unstamped one. Equal stamps copy prefs into the file.
							// Each target is reopened so the field reflects the rewritten data.
							if (prefsTime < fileTime && prefsTime > 0) {
								copyToFile(prefs, fileCache);
								fileCache = storage.open(prefName);
							} else if (prefsTime > fileTime && fileTime > 0) {
								copyToPrefs(fileCache, prefs);
								prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
							} else if (prefsTime == 0 && fileTime > 0) {
								copyToPrefs(fileCache, prefs);
								prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
							} else if (fileTime == 0 && prefsTime > 0) {
								copyToFile(prefs, fileCache);
								fileCache = storage.open(prefName);
							} else if (prefsTime == fileTime) {
								copyToFile(prefs, fileCache);
								fileCache = storage.open(prefName);
							}
						} catch (Exception ignored) {

						}
					}
				}
			}
		}

		// Equal, nonzero stamps mean both copies are already in step, so no new stamp is written.
		// Two zero stamps fall through and are stamped.
		if (prefsTime == fileTime) {
			if (prefsTime != 0 || fileTime != 0) {
				return;
			}
		}

		long curTime = System.currentTimeMillis();
		// This condition reduces to: primary is false, or both stamps are zero.
		if (!primary || (primary && prefsTime == 0 && fileTime == 0)) {
			if (prefs != null) {
				SharedPreferences.Editor pEditor = prefs.edit();
				pEditor.putLong("t2", curTime);
				pEditor.commit();
			}


			try {


				if (fileCache != null) {
					Preferences.Editor hEditor = fileCache.edit();
					if (hEditor != null) {
						hEditor.putLong("t2", curTime);
						hEditor.commit();
					}
				}
			} catch (Exception ignored) {

			}
		}

	}


	public final String getString(String key) {
		flushFile();

		if (prefs != null) {
			String value = prefs.getString(key, "");
			// An empty value in the private copy counts as missing, so the file copy is read
			// instead. If neither copy has the key, the result is "".
			if (!TextUtils.isEmpty(value)) {
				return value;
			}
		}

		if (fileCache != null)
			return fileCache.getString(key, "");

		return "";
	}

	public final void putString(String key, String value) {
		if (TextUtils.isEmpty(key))
			return;
		// "t" is reserved for the stamp that commit writes, so callers cannot set or remove it.
		if (key.equals("t"))
			return;

		// The change below is only staged and is written by a later commit, or by the flush inside
		// the next prepare or getString.
		prepare();

		if (editor != null)
			editor.putString(key, value);

		if (fileEditor != null)
			fileEditor.putString(key, value);

	}

	public final void remove(String key) {
		if (TextUtils.isEmpty(key))
			return;
		if (key.equals("t"))
			return;

		prepare();

		if (editor != null)
			editor.remove(key);

		if (fileEditor != null)
			fileEditor.remove(key);

	}

	public final boolean commit() {
		boolean commitret = true;
		long curTime = System.currentTimeMillis();

		// prefs 更新
		if (editor != null) {
			// Editors are kept after a commit and reused, so later edits are staged on the same
			// objects.
			if (!primary && prefs != null)
				editor.putLong("t", curTime);

			boolean bOK = editor.commit();
			if (!bOK)
				commitret = false;
		}

		// Reopens the private preferences so reads see what was just committed.
		if (prefs != null && context != null) {
			prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
		}

		// 更新 fileCache
		String stat = null;
		try {
			stat = Environment.getExternalStorageState();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!TextUtils.isEmpty(stat)) {
			if (stat.equals(Environment.MEDIA_MOUNTED)) {
				// If no file copy exists yet, it is opened and filled from the whole private copy,
				// which already holds the staged edits. It then gets an editor for later changes.
				if (fileCache == null) {
					FileStorage opened = openStorage(dirName);
					if (opened != null) {
						fileCache = opened.open(prefName);
						copyToFile(prefs, fileCache);

						fileEditor = fileCache.edit();
					}

				} else if (fileEditor != null) {
					boolean bOK = fileEditor.commit();
					if (!bOK)
						commitret = false;
				}
			}

			// Reopening from storage makes reads see the committed file. On a read-only mount this
			// happens only when a file copy was already open.
			if (stat.equals(Environment.MEDIA_MOUNTED) || (stat.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && fileCache != null)) {
				try {
					if (storage != null)
						fileCache = storage.open(prefName);
				} catch (Exception ignored) {

				}
			}
		}

		// Returns false if either editor's commit failed, and true otherwise, including when there
		// was nothing to commit.
		return commitret;
	}
}
