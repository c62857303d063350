/*
 * Pads every RecyclerView item by space pixels on the left, right and bottom, and on top only at
 * position 0, so items sit one gap apart.
 */
package com.velvitec.smartstudy.utility;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space){
        this.space=space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left=space;
        outRect.right=space;
        outRect.bottom=space;
        if (parent.getChildLayoutPosition(view)==0){
            outRect.top=space;
        }else {
            outRect.top=0;
        }

    }
}
