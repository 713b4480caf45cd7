package com.pellevik.activity.stub;

// Stands in for the app's backend, which can't be had: one call of the app, its form fields
// (form-urlencoded or multipart) and its uploaded files.

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    /** A file part of a multipart call. */
    public static class Upload {
        public final String part;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        public Upload(String part, String filename, String contentType, byte[] data) {
            this.part = part;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String path;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final List<Upload> uploads = new ArrayList<>();

    public Request(String path) {
        this.path = path;
    }

    public boolean has(String name) {
        return fields.containsKey(name);
    }

    /** The field, or "" when it was not sent. */
    public String get(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    /** The field; a failure naming it when it is missing or empty. */
    public String need(String name) {
        String value = get(name);
        if (value.isEmpty()) {
            throw new StandInServer.Failure(400, "缺少参数: " + name);
        }
        return value;
    }

    public int number(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The uploaded files sent under one part name, e.g. imageFile. */
    /** One page of the list: startpage (from 1) and pagecount (default: the given size). */
    public <T> List<T> page(List<T> all, int defaultSize) {
        int page = Math.max(1, number("startpage", 1));
        int size = Math.max(1, number("pagecount", defaultSize));
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
    }

    public List<Upload> uploads(String part) {
        List<Upload> list = new ArrayList<>();
        for (Upload u : uploads) {
            if (u.part.equals(part)) {
                list.add(u);
            }
        }
        return list;
    }
}
