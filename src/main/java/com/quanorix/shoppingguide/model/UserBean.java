/*
 * Holds the logged-in user's answer: token, name, points, today's sign-in flag and two estimate
 * counts as ints. Gson fills the fields by name, so the snake_case names must match the answer.
 */
package com.quanorix.shoppingguide.model;

/**
 * The logged-in user: token, name, points and today's sign-in.
 */
public class UserBean {

    private String token;
    private String name;
    private int points;
    private boolean signed_today;
    private int estimate_month;
    private int estimate_today;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public int getPoints() {
        return points;
    }

    public boolean isSigned_today() {
        return signed_today;
    }

    public int getEstimate_month() {
        return estimate_month;
    }

    public int getEstimate_today() {
        return estimate_today;
    }
}
