// Stand-in for the maker's yyviewsdklibrary: parses a JSON array into an ArrayList with Gson.
package com.brabevel.yyviewsdklibrary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArrayGson {
    @SuppressWarnings("unchecked")
    public <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        return (ArrayList<T>) new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
