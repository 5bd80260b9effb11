package com.brirovo.model;

/**
 * The reset-password answer: whether the password changed and the server's message.
 */
public class ResetPassword {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
