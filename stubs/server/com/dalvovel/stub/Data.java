package com.dalvovel.stub;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads an area's data file stubs/data/NAME into an object, with Gson. */
public final class Data {
    private Data() {
    }

    public static <T> T load(String name, Class<T> type) {
        File f = new File(StubServer.dataDir(), name);
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, type);
        } catch (IOException e) {
            throw new IllegalStateException("stub data " + f.getAbsolutePath(), e);
        }
    }
}
