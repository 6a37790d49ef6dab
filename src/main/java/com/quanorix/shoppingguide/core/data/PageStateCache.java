package com.quanorix.shoppingguide.core.data;

/**
 * Remembers which page is on screen ("-1" for none).
 */
public class PageStateCache {

    private static String currentPage = "-1";

    public static void setCurrentPage(String page) {
        currentPage = page;
    }
}
