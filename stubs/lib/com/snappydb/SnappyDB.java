package com.snappydb;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for SnappyDB (its native library can't load on a desktop JVM): a named store in the
 * app's files directory, one Java-serialized file per key.
 */
public class SnappyDB implements DB {
    private final File dir;
    private boolean open = true;

    private SnappyDB(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static class Builder {
        private final Context context;
        private String name = "snappydb";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public DB build() throws SnappydbException {
            return new SnappyDB(new File(context.getFilesDir(), "snappydb/" + name));
        }
    }

    private File file(String key) throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is closed");
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : key.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format("%02x", b));
        }
        return new File(dir, hex.toString());
    }

    @Override
    public void put(String key, Serializable value) throws SnappydbException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new SnappydbException("Failed to put " + key, e);
        }
    }

    @Override
    public <T extends Serializable> T get(String key, Class<T> className) throws SnappydbException {
        File f = file(key);
        if (!f.isFile()) {
            throw new SnappydbException("Failed to get " + key + ": NotFound");
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return className.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new SnappydbException("Failed to get " + key, e);
        }
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void close() {
        // Only marks the store closed, so that later put and get throw; unlike the library, no
        // native database handle is released, because each put and get opens and closes its own
        // file.
        open = false;
    }

    @Override
    public void destroy() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        dir.delete();
        open = false;
    }
}
