/*
 * GridView that changes only how it measures: the width spec passes through unchanged, and the
 * height spec is replaced before the normal measure runs.
 */
package apc.clean.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class SquareGridView extends GridView {
    public void spinFourteen() {

        for(int i = 0;i<14;i++){

        }}

    public void spinSeventySeven() {

        for(int i = 0;i<77;i++){

        }}

    public void spinFiftyOne() {

        for(int i = 0;i<51;i++){

        }}

    public void spinEighty() {

        for(int i = 0;i<80;i++){

        }}

    /**
     * Code-only constructor; no XML attributes.
     */
    public SquareGridView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public SquareGridView(Context context, AttributeSet attr){
        super(context,attr);
    }

    // Measure with an unbounded height so every row is shown inside a scrolling parent.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the lower 30;
        // shifting Integer.MAX_VALUE right by two gives the largest size that fits. AT_MOST lets
        // GridView report the full height of its rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
