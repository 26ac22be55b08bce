/*
 * List helpers: getFirst reads index 0 and throws on an empty list, while isEmpty treats null as
 * empty.
 */
package com.dalvaza.android2016.utils;

import android.support.annotation.NonNull;

import java.util.List;

public class ListUtils {

    private static final int INDEX_FIRST = 0;

    public static <T> T getFirst(@NonNull  List<T> list) {
        return list.get(INDEX_FIRST);
    }

    public static boolean isEmpty( List list ) {
        return list == null || list.isEmpty();
    }

}
