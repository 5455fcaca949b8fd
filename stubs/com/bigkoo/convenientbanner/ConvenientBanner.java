/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry here serves: a pager of one page per item,
 * each inflated from the creator's layout and filled by its holder, with a row of indicator images and, while
 * turning, a move to the next page every 5 seconds. A click on a page tells the listener its position.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

    /**
     * Where the indicator row stands.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private static final long TURNING_MILLIS = 5000;

    private final ViewPager pager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 0) {
                // After the last page this jumps back to page 0 (with 3 items, page 2 goes to 0),
                // whereas the library's looping pager keeps going forward.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, TURNING_MILLIS);
        }
    };
    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), container, false);
            Holder<T> holder = creator.createHolder(page);
            holder.updateUI(items.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };
    private CBViewHolderCreator creator;
    private List<T> items;
    private int[] indicatorImages;
    private OnItemClickListener itemClickListener;
    private boolean turning;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        addView(indicators, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicators();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> items) {
        this.creator = creator;
        this.items = items;
        pager.setAdapter(adapter);
        showIndicators();
        return this;
    }

    /**
     * @param images the drawable of the other pages' indicator, then that of the page shown
     */
    public ConvenientBanner<T> setPageIndicator(int[] images) {
        indicatorImages = images;
        showIndicators();
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) indicators.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    /**
     * Rebuilds the pages from the items after they changed.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
        showIndicators();
    }

    public void startTurning() {
        handler.removeCallbacks(turn);
        handler.postDelayed(turn, TURNING_MILLIS);
        turning = true;
    }

    public void stopTurning() {
        handler.removeCallbacks(turn);
        turning = false;
    }

    public boolean isTurning() {
        return turning;
    }

    private void showIndicators() {
        indicators.removeAllViews();
        if (indicatorImages == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorImages[i == pager.getCurrentItem() ? 1 : 0]);
            dot.setPadding(4, 4, 4, 4);
            indicators.addView(dot);
        }
    }
}
