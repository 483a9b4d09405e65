/*
 * Copies the R.styleable entries of the custom views into one class, so view code reads them
 * through these names. Each int array lists a view's attribute ids and is what
 * obtainStyledAttributes takes. Each int named View_attr is the position of that attribute in the
 * array, and so in the returned TypedArray.
 */
package app.resources;

import com.zenvotia.agent.R;

/**
 * The custom views' attribute sets, as aapt numbers them from res/values/attrs.xml.
 */
public final class Styleable {
    /**
     * The array holds attribute ids in the order the index constants below follow. Pass the array,
     * not an index, to obtainStyledAttributes.
     */
    public static final int[] CircleImageView = R.styleable.CircleImageView;
    /**
     * Indices into the CircleImageView array only, used with TypedArray getters such as
     * getColor(index, default) or getDimensionPixelSize(index, default).
     */
    public static final int CircleImageView_border_color = R.styleable.CircleImageView_border_color;
    public static final int CircleImageView_border_width = R.styleable.CircleImageView_border_width;
    /**
     * The pager indicator's set. Every attribute carries the rspi prefix, and each index below is
     * valid only against this array, not against another view's.
     */
    public static final int[] RoundSpotPagerIndicator = R.styleable.RoundSpotPagerIndicator;
    public static final int RoundSpotPagerIndicator_rspi_center_fixed = R.styleable.RoundSpotPagerIndicator_rspi_center_fixed;
    public static final int RoundSpotPagerIndicator_rspi_indicator_type = R.styleable.RoundSpotPagerIndicator_rspi_indicator_type;
    public static final int RoundSpotPagerIndicator_rspi_interval = R.styleable.RoundSpotPagerIndicator_rspi_interval;
    public static final int RoundSpotPagerIndicator_rspi_ring_thickness = R.styleable.RoundSpotPagerIndicator_rspi_ring_thickness;
    public static final int RoundSpotPagerIndicator_rspi_selected_color = R.styleable.RoundSpotPagerIndicator_rspi_selected_color;
    public static final int RoundSpotPagerIndicator_rspi_selected_radius = R.styleable.RoundSpotPagerIndicator_rspi_selected_radius;
    public static final int RoundSpotPagerIndicator_rspi_single_page_visible = R.styleable.RoundSpotPagerIndicator_rspi_single_page_visible;
    public static final int RoundSpotPagerIndicator_rspi_unselected_color = R.styleable.RoundSpotPagerIndicator_rspi_unselected_color;
    public static final int RoundSpotPagerIndicator_rspi_unselected_radius = R.styleable.RoundSpotPagerIndicator_rspi_unselected_radius;
    /**
     * SuperEditText's set covers the cursor, the delete icon's size and offsets, the left icon in
     * its two states, and the underline's colours and position.
     */
    public static final int[] SuperEditText = R.styleable.SuperEditText;
    public static final int SuperEditText_cursor = R.styleable.SuperEditText_cursor;
    public static final int SuperEditText_delete_height = R.styleable.SuperEditText_delete_height;
    public static final int SuperEditText_delete_width = R.styleable.SuperEditText_delete_width;
    public static final int SuperEditText_delete_x = R.styleable.SuperEditText_delete_x;
    public static final int SuperEditText_delete_y = R.styleable.SuperEditText_delete_y;
    public static final int SuperEditText_ic_delete = R.styleable.SuperEditText_ic_delete;
    public static final int SuperEditText_ic_left_click = R.styleable.SuperEditText_ic_left_click;
    public static final int SuperEditText_ic_left_unclick = R.styleable.SuperEditText_ic_left_unclick;
    public static final int SuperEditText_left_height = R.styleable.SuperEditText_left_height;
    public static final int SuperEditText_left_width = R.styleable.SuperEditText_left_width;
    public static final int SuperEditText_left_x = R.styleable.SuperEditText_left_x;
    public static final int SuperEditText_left_y = R.styleable.SuperEditText_left_y;
    /**
     * Colors has values of the same two names that the views fall back on when these attributes
     * are not set.
     */
    public static final int SuperEditText_lineColor_click = R.styleable.SuperEditText_lineColor_click;
    public static final int SuperEditText_lineColor_unclick = R.styleable.SuperEditText_lineColor_unclick;
    public static final int SuperEditText_line_position = R.styleable.SuperEditText_line_position;
    /**
     * TagFlowLayout's set holds just its two spacing attributes.
     */
    public static final int[] TagFlowLayout = R.styleable.TagFlowLayout;
    public static final int TagFlowLayout_tag_flow_column_space = R.styleable.TagFlowLayout_tag_flow_column_space;
    public static final int TagFlowLayout_tag_flow_row_space = R.styleable.TagFlowLayout_tag_flow_row_space;

    /**
     * Holds only constants and is never instantiated.
     */
    private Styleable() {
    }
}
