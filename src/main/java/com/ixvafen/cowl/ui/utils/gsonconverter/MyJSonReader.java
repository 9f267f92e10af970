/*
 * Subclasses Gson's JsonReader. Its beginObject override only delegates to the parent, so it reads
 * exactly as JsonReader does.
 */
package com.ixvafen.cowl.ui.utils.gsonconverter;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * 类说明：自定义JsonReader
 */

public class MyJSonReader extends JsonReader {


    public MyJSonReader(Reader in) {
        super(in);
    }

    @Override
    public void beginObject() throws IOException {

        super.beginObject();
    }
}
