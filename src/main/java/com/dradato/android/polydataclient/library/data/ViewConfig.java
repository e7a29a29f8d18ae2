package com.dradato.android.polydataclient.library.data;

import android.content.Context;

import com.dradato.android.core.resources.R;
import com.dradato.polydata.domain.BasicPoly;

import java.util.ArrayList;
import java.util.List;

/**
 * How polys are shown, from the view settings: the screen title, which poly fields hold the
 * title, the grid image and the image list, and the layout flags.
 */
public class ViewConfig {

    private final String title;
    private final String titleField;
    private final String imageField;
    private final String imagesField;
    private final boolean gridLayout;
    private final boolean carousel;

    public ViewConfig(Context context) {
        title = context.getString(R.string.view_title);
        titleField = context.getString(R.string.view_title_field);
        imageField = context.getString(R.string.view_image_field);
        imagesField = context.getString(R.string.view_images_field);
        gridLayout = context.getResources().getBoolean(R.bool.view_grid_layout);
        carousel = context.getResources().getBoolean(R.bool.view_carousel);
    }

    public String getTitle() {
        return title;
    }

    /**
     * The poly's title field as text, or null when it has none.
     */
    public String getTitle(BasicPoly poly) {
        Object value = poly.get(titleField);
        return value == null ? null : value.toString();
    }

    /**
     * URL of the poly's grid image; the first of its images when the image field is missing.
     */
    public String getImageUrl(BasicPoly poly) {
        Object value = poly.get(imageField);
        if (value != null) {
            return value.toString();
        }
        List<String> images = getImages(poly);
        return images.isEmpty() ? null : images.get(0);
    }

    /**
     * URLs of the poly's images, empty when it has none.
     */
    public List<String> getImages(BasicPoly poly) {
        List<String> images = new ArrayList<>();
        Object value = poly.get(imagesField);
        if (value instanceof List) {
            for (Object image : (List<?>) value) {
                images.add(String.valueOf(image));
            }
        }
        return images;
    }

    /**
     * Same as getImages: the poly's image URLs, indexed by the image shown.
     */
    public List<String> forPoly(BasicPoly poly) {
        return getImages(poly);
    }

    public boolean isGridLayout() {
        return gridLayout;
    }

    public boolean isCarousel() {
        return carousel;
    }
}
