package com.brirovo.model;

/**
 * The promotion request: the bonus source and, for a typed promotion, its code.
 */
public class PromotionRequestModel {
    private String source;
    private String promotion_code;

    public PromotionRequestModel(String source, String promotion_code) {
        this.source = source;
        this.promotion_code = promotion_code;
    }
}
