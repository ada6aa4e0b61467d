/* Stand-in for the lzy imagepicker library (not served by any reachable registry): a picked image. */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
