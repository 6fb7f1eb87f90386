/*
 * Reads a /proc file's text into a string once, when it is built, and carries just that string
 * across processes as a Parcelable. Subclasses give the path and their own CREATOR.
 */
package com.telvitix.ericwall.statuscheck;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The text of one file under /proc, read once when it is built.
 */
public abstract class ProcFile implements Parcelable {

    /** The whole file, lines joined with '\n'. */
    public final String content;

    protected ProcFile(String path) throws IOException {
        StringBuilder output = new StringBuilder();
        BufferedReader reader = new BufferedReader(new FileReader(path));
        try {
            // readLine drops each line end, so '\n' is added after every line. A last line without
            // a newline still gets one, and an empty file gives empty content.
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                output.append(line).append('\n');
            }
        } finally {
            // Closing in finally releases the reader even when readLine throws; the IOException
            // still reaches the caller.
            reader.close();
        }
        content = output.toString();
    }

    protected ProcFile(Parcel in) {
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }
}
