/*
 * Reads any JSON value into plain Java, recursing through read for each element. Arrays become
 * ArrayLists, objects become LinkedHashMaps in field order, and numbers become Integer, Long or
 * Double depending on their text. write goes back out through a Gson tree.
 */
package com.zenvotia.sdhttp.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.bind.TypeAdapters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into maps and lists keeping whole numbers whole (Integer or Long) instead of Gson's
 * Double.
 */
public class DataTypeAdapter extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                String number = in.nextString();
                // A decimal point or an exponent makes a Double, so 2.0 and 1e3 stay doubles even
                // though their values are whole.
                if (number.contains(".") || number.contains("e") || number.contains("E")) {
                    return Double.parseDouble(number);
                }
                long value = Long.parseLong(number);
                // Narrowing to int and comparing tells whether the value fits: 42 returns an
                // Integer and 3000000000 returns a Long. A whole number beyond long range makes
                // parseLong throw NumberFormatException.
                return value == (int) value ? (Object) (int) value : (Object) value;
            case BOOLEAN:
                return in.nextBoolean();
            default:
                in.nextNull();
                return null;
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(out, new com.google.gson.Gson().toJsonTree(value));
    }
}
