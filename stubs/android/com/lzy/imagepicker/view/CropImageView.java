/* Stand-in for the lzy imagepicker library (not served by any reachable registry): only the crop frame style. */
package com.lzy.imagepicker.view;

public class CropImageView {
    /**
     * Lzy's Style also has CIRCLE.
     */
    public enum Style { RECTANGLE }
}
