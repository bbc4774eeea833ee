// Stand-in for the swipe-menu list library (com.baoyz.swipemenulistview), which is not served here.
// SwipeMenuListView: a ListView whose rows carry a menu built by the SwipeMenuCreator. A horizontal swipe to the
// left on a row shows its menu beside the row, a swipe to the right hides it; tapping a menu button calls
// OnMenuItemClickListener.onMenuItemClick(position, menu, index) and closes the menu unless that returns true.
// smoothOpenMenu(position) opens a row's menu without a gesture.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private int touchPosition = INVALID_POSITION;
    private boolean swiping;
    private MenuRow openRow;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Opens the menu of the row at this list position, if that row is on screen. */
    public void smoothOpenMenu(int position) {
        // The menu appears at once by turning visible; the library slides it open with an
        // animation.
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child instanceof MenuRow) {
            smoothCloseMenu();
            ((MenuRow) child).open();
        }
    }

    public void smoothCloseMenu() {
        if (openRow != null) {
            openRow.close();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return trackSwipe(ev) || super.onTouchEvent(ev);
    }

    /** Follows a gesture; returns true while it is a horizontal swipe, which the list then keeps to itself. */
    private boolean trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                touchPosition = pointToPosition((int) downX, (int) downY);
                if (openRow != null && getChildAt(touchPosition - getFirstVisiblePosition()) != openRow) {
                    openRow.close();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!swiping) {
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    if (touchPosition == INVALID_POSITION || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
                        return false;
                    }
                    swiping = true;
                    // The list's own press and scroll handling let go of the gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeStart(touchPosition);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Opening depends only on lift-off being left of the touch-down point; the row
                    // never follows the finger, unlike the library, where the content slides with
                    // the drag.
                    if (ev.getX() < downX) {
                        smoothOpenMenu(touchPosition);
                    } else {
                        smoothCloseMenu();
                    }
                }
                if (onSwipeListener != null) {
                    onSwipeListener.onSwipeEnd(touchPosition);
                }
                return true;
            default:
                return swiping;
        }
    }

    /** A row: the adapter's view, then its menu buttons, hidden until the menu opens. */
    private class MenuRow extends LinearLayout {
        final View content;
        final SwipeMenu menu = new SwipeMenu();
        final LinearLayout menuView;
        int position;

        /**
         * The menu sits beside the content in one horizontal layout, so showing it narrows the
         * content, which has weight 1, instead of pushing it off screen as the library does.
         */
        MenuRow(View content) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            ViewGroup.LayoutParams contentParams = content.getLayoutParams();
            int contentHeight = contentParams != null ? contentParams.height : LayoutParams.WRAP_CONTENT;
            addView(content, new LayoutParams(0, contentHeight, 1));

            menuView = new LinearLayout(getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                menuView.addView(createButton(items.get(i), i), new LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
            }
            menuView.setVisibility(GONE);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        private View createButton(SwipeMenuItem item, final int index) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setBackground(item.getBackground());
            button.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            if (item.getTitle() != null) {
                button.setText(item.getTitle());
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                button.setTextColor(item.getTitleColor());
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keepOpen = onMenuItemClickListener != null
                            && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        close();
                    }
                }
            });
            return button;
        }

        void open() {
            menuView.setVisibility(VISIBLE);
            openRow = this;
        }

        void close() {
            menuView.setVisibility(GONE);
            if (openRow == this) {
                openRow = null;
            }
        }
    }

    /** Hands out the adapter's rows wrapped in MenuRows. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View oldContent = convertView instanceof MenuRow ? ((MenuRow) convertView).content : null;
            View content = adapter.getView(position, oldContent, parent);
            // A recycled row is kept only when the wrapped adapter reused its old content view;
            // otherwise a new MenuRow is built, which asks the creator for a fresh menu.
            MenuRow row = oldContent != null && content == oldContent ? (MenuRow) convertView : new MenuRow(content);
            row.close();
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
