package com.example.baselibrary.utils;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtile {
    /**
     * Reads the file at path and returns its bytes as Base64 text without line breaks.
     */
    public static String GetBaSe64ByPath(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
