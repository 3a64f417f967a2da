// Stand-in for zhy's flow layout library, com.zhy.view.flowlayout.TagFlowLayout (not served by any registry):
// a FlowLayout that builds its tags from a TagAdapter, reports taps to its OnTagClickListener and keeps which
// tags are checked (a tap that the listener does not consume toggles the tag).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        /** @return true when the tap is consumed, so the tag's checked state stays as it is */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /** The adapter's data changed: the tag views are built again, checked tags kept. */
    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        int count = mTagAdapter.getCount();
        for (Iterator<Integer> it = mSelectedView.iterator(); it.hasNext(); ) {
            if (it.next() >= count) {
                it.remove();
            }
        }
        for (int i = 0; i < count; i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            TagView frame = new TagView(getContext());
            // The frame takes the tag view's size and margins; the tag view fills its frame.
            MarginLayoutParams lp = tagView.getLayoutParams() instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagView.getLayoutParams())
                    : (MarginLayoutParams) generateDefaultLayoutParams();
            tagView.setDuplicateParentStateEnabled(true);
            frame.addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame, lp);
            frame.setChecked(mSelectedView.contains(i));
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked((TagView) v, position);
                }
            });
        }
    }

    private void onTagClicked(TagView frame, int position) {
        boolean consumed = mOnTagClickListener != null && mOnTagClickListener.onTagClick(frame, position, this);
        if (consumed) {
            return;
        }
        if (!mSelectedView.remove(position)) {
            mSelectedView.add(position);
        }
        // The listener may have rebuilt the tags, so the frame now at this position is updated.
        View current = getChildAt(position);
        if (current instanceof TagView) {
            ((TagView) current).setChecked(mSelectedView.contains(position));
        }
    }
}
