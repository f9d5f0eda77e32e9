/** Stand-in for the image picker library's CropImageView: only holds the crop frame shapes (this stand-in does not crop). */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
