package eds.com.eksenyayincilik.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * An ExpandableListView whose groups open and close with animation: the child rows of an
 * expanding group grow from no height to their own, and those of a collapsing group shrink away
 * before the group is collapsed. It needs an AnimatedExpandableListAdapter.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final long ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = (AnimatedExpandableListAdapter) adapter;
    }

    /**
     * Expands the group at once; its child rows grow in as the list lays them out.
     */
    public boolean expandGroupWithAnimation(int groupPosition) {
        adapter.growingGroups.put(groupPosition, true);
        return expandGroup(groupPosition);
    }

    /**
     * Shrinks the group's child rows on screen and collapses the group when they are gone. A group
     * with no child row on screen collapses at once.
     */
    public boolean collapseGroupWithAnimation(final int groupPosition) {
        List<View> rows = new ArrayList<View>();
        int[] heights = new int[getChildCount()];
        for (int i = 0; i < getChildCount(); i++) {
            long position = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(position) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(position) == groupPosition) {
                heights[rows.size()] = getChildAt(i).getHeight();
                rows.add(getChildAt(i));
            }
        }
        if (rows.isEmpty()) {
            return collapseGroup(groupPosition);
        }
        animateHeights(rows, heights, false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                collapseGroup(groupPosition);
            }
        });
        return true;
    }

    /**
     * Moves each row's height between none and heights[i] (growing or shrinking), then gives the
     * rows back their own height and calls the listener.
     */
    private static void animateHeights(final List<View> rows, final int[] heights, final boolean grow,
                                       AnimatorListenerAdapter listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(grow ? 0f : 1f, grow ? 1f : 0f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                for (int i = 0; i < rows.size(); i++) {
                    // A list row with no positive height is measured at its full height.
                    setHeight(rows.get(i), Math.max(1, Math.round(heights[i] * fraction)));
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (View row : rows) {
                    setHeight(row, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private static void setHeight(View row, int height) {
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.height = height;
        row.setLayoutParams(params);
    }

    /**
     * Adapter for AnimatedExpandableListView: subclasses give their rows through
     * getRealChildrenCount and getRealChildView, and the list animates them.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        // Groups expanded with animation whose child rows have not been laid out yet.
        private final SparseBooleanArray growingGroups = new SparseBooleanArray();

        public abstract int getRealChildrenCount(int groupPosition);

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View row = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (growingGroups.get(groupPosition)) {
                if (isLastChild) {
                    growingGroups.delete(groupPosition);
                }
                int width = parent.getWidth();
                row.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                List<View> rows = new ArrayList<View>();
                rows.add(row);
                setHeight(row, 1);
                animateHeights(rows, new int[]{row.getMeasuredHeight()}, true, null);
            }
            return row;
        }
    }
}
