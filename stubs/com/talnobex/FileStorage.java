// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// key-value stores kept as files in one folder: open(name) reads name.prop there, and an editor's
// commit writes it back.
package com.talnobex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FileStorage {
    private final File dir;

    public FileStorage(String dirPath) {
        this.dir = new File(dirPath);
    }

    public Preferences open(String name) {
        return new FilePreferences(new File(dir, name + ".prop"));
    }

    private static final class FilePreferences implements Preferences {
        private final File file;
        private final Properties values = new Properties();

        FilePreferences(File file) {
            this.file = file;
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public synchronized long getLong(String key) {
            try {
                return Long.parseLong(values.getProperty(key, "0"));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @Override
        public synchronized String getString(String key, String defaultValue) {
            return values.getProperty(key, defaultValue);
        }

        @Override
        public synchronized boolean isEmpty() {
            return values.isEmpty();
        }

        @Override
        public synchronized Map<String, ?> getAll() {
            Map<String, Object> all = new HashMap<>();
            for (String key : values.stringPropertyNames()) {
                all.put(key, values.getProperty(key));
            }
            return all;
        }

        @Override
        public Editor edit() {
            return new Editor() {
                private final Map<String, String> changes = new HashMap<>();
                private boolean clear;

                @Override
                public Editor clear() {
                    clear = true;
                    changes.clear();
                    return this;
                }

                @Override
                public Editor remove(String key) {
                    changes.put(key, null);
                    return this;
                }

                @Override
                public Editor putString(String key, String value) {
                    changes.put(key, value);
                    return this;
                }

                @Override
                public Editor putFloat(String key, float value) {
                    return putString(key, String.valueOf(value));
                }

                @Override
                public Editor putInt(String key, int value) {
                    return putString(key, String.valueOf(value));
                }

                @Override
                public Editor putLong(String key, long value) {
                    return putString(key, String.valueOf(value));
                }

                @Override
                public Editor putBoolean(String key, boolean value) {
                    return putString(key, String.valueOf(value));
                }

                @Override
                public boolean commit() {
                    synchronized (FilePreferences.this) {
                        if (clear) {
                            values.clear();
                        }
                        for (Map.Entry<String, String> change : changes.entrySet()) {
                            if (change.getValue() == null) {
                                values.remove(change.getKey());
                            } else {
                                values.setProperty(change.getKey(), change.getValue());
                            }
                        }
                        file.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(file)) {
                            values.store(out, null);
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }
            };
        }
    }
}
