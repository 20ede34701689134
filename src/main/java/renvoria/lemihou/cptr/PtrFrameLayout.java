/*
 * Moves a fixed-height header and the content view together by one shared offset, driven either by
 * touch or by a 200 ms animator. onInterceptTouchEvent and onTouchEvent hand moves to
 * startDragIfPulled until a downward pull passes the slop and canPull allows it; after that, each
 * move shifts offset and sets PULL or RELEASE, and lifting the finger calls startRefresh or
 * animates back to 0. status returns to INIT only when an animation ends at offset 0. Load-more
 * runs separately: updateFooter hooks scrolling once, and startLoadMore posts the listener.
 */
package renvoria.lemihou.cptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import renvoria.lemihou.cptr.loadmore.OnLoadMoreListener;
import renvoria.lemihou.cptr.recyclerview.RecyclerAdapterWithHF;

/**
 * Pull-to-refresh around one content view of type T, the first child given in the layout.
 * Pulling the content down past the header's height, or autoRefresh(), calls the handler's
 * onRefreshBegin, and refreshComplete() hides the header again. With load-more enabled, scrolling
 * the content to its end (or tapping the footer of a RecyclerAdapterWithHF) calls the
 * OnLoadMoreListener once; loadMoreComplete() ends that load, and with hasMore false shows
 * "no more" and stops load-more until setLoadMoreEnable(true).
 */
public class PtrFrameLayout<T extends View> extends FrameLayout {
    protected static final int STATUS_INIT = 0, STATUS_PULL = 1, STATUS_RELEASE = 2, STATUS_REFRESHING = 3, STATUS_COMPLETE = 4;

    /**
     * Only onFinishInflate sets content, to the first child that is not header; a layout built in
     * code without inflation keeps it null, and then canPull is false and updateFooter returns at
     * once.
     */
    protected T content;
    private final TextView header;
    private final TextView footer;
    /**
     * The same height is both the pull distance that switches to RELEASE and the resting offset
     * while refreshing: 60 dp, which is 180 px at density 3.
     */
    private final int headerHeight;
    private final int touchSlop;
    private PtrHandler ptrHandler;
    private OnLoadMoreListener onLoadMoreListener;
    private ValueAnimator animator;
    private int status = STATUS_INIT;
    /**
     * The current shift in pixels, applied to both header and content: 0 hides the header, and
     * headerHeight shows it fully.
     */
    private int offset;
    /**
     * pullOffset is a float so that halved moves keep their fractions: three 1 px finger moves add
     * 1.5, where an int running total would stay at 0.
     */
    private float pullOffset, downY, lastY;
    private boolean dragging;
    private boolean pullRefresh = true;
    private boolean keepHeaderWhenLoadMore;
    private int loadingMinTime;
    private long refreshStartTime;
    /**
     * scrollHooked stops updateFooter from adding a second scroll listener; the listener that was
     * added stays for the view's life, so startLoadMore's own checks decide whether it acts.
     */
    private boolean loadMoreEnable, loadingMore, noMore, scrollHooked;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.GRAY);
        header.setText("下拉刷新");
        addView(header, LayoutParams.MATCH_PARENT, headerHeight);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        footer.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        // The footer is never added to this layout; it gets RecyclerView layout params because
        // updateFooter hands it to a RecyclerAdapterWithHF as a row.
        footer.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setOnClickListener(v -> startLoadMore());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && content == null; i++) {
            if (getChildAt(i) != header) {
                content = (T) getChildAt(i);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout puts every child back at its base position, so the offset is applied again after
        // each pass; with offset 0 and a 180 px header, the header sits at -180 to 0, just above
        // view.
        header.offsetTopAndBottom(offset - headerHeight);
        if (content != null) {
            content.offsetTopAndBottom(offset);
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    /** False keeps pull-down from starting (e.g. while an enclosing AppBarLayout is collapsed). */
    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    /** True lets the header be pulled and shown while a load-more is still running. */
    public void setKeepHeaderWhenLoadMore(boolean keepHeaderWhenLoadMore) {
        this.keepHeaderWhenLoadMore = keepHeaderWhenLoadMore;
    }

    /** The header stays at least this many milliseconds once a refresh begins. */
    public void setLoadingMinTime(int loadingMinTime) {
        this.loadingMinTime = loadingMinTime;
    }

    public void autoRefresh() {
        // autoRefresh skips canPull, so it starts a refresh even with pulling turned off, the view
        // disabled or a load-more running; it needs only a handler and no refresh already under
        // way.
        if (ptrHandler != null && status != STATUS_REFRESHING) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        if (status != STATUS_REFRESHING) {
            return;
        }
        // uptimeMillis is the same clock refreshStartTime came from; for example, loadingMinTime
        // 1000 and a refresh that took 300 ms give a wait of 700, so the header hides 700 ms
        // later.
        long wait = loadingMinTime - (SystemClock.uptimeMillis() - refreshStartTime);
        if (wait > 0) {
            // A second refreshComplete during the delay posts another call, and finishRefresh's
            // own status check makes that call do nothing.
            postDelayed(this::finishRefresh, wait);
        } else {
            finishRefresh();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        // Any call clears noMore, so turning load-more on or off after a last page drops the "no
        // more" footer state.
        noMore = false;
        updateFooter();
    }

    /**
     * Ends a load (or the first page). hasMore false stops load-more and, when data holds rows,
     * shows "no more" under them.
     */
    public void loadMoreComplete(List<?> data, boolean hasMore) {
        loadingMore = false;
        loadMoreEnable = hasMore;
        // noMore needs rows to sit under: hasMore false with an empty or null list leaves both
        // flags false, and updateFooter then removes the footer.
        noMore = !hasMore && data != null && !data.isEmpty();
        updateFooter();
    }

    /** Sets the header's text for a status; subclasses add to it. */
    protected void onStatusChanged(TextView header, int status) {
        header.setText(status == STATUS_RELEASE ? "释放立即刷新" : status == STATUS_REFRESHING ? "正在刷新..."
                : status == STATUS_COMPLETE ? "刷新完成" : "下拉刷新");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev);
        }
        // Returning true takes the gesture from the child only once startDragIfPulled has begun a
        // drag; until then, moves reach the content and it scrolls normally.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev);
                } else {
                    // Half of the finger's travel moves the header, so it feels resisted.
                    pullOffset = Math.max(0, pullOffset + (ev.getY() - lastY) / 2);
                    lastY = ev.getY();
                    setOffset((int) pullOffset);
                    // With headerHeight 180, a 400 px drag gives an offset of 200, so status
                    // becomes RELEASE, and moving back under 180 returns it to PULL.
                    setStatus(offset >= headerHeight ? STATUS_RELEASE : STATUS_PULL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting at RELEASE refreshes and leaves the header resting at headerHeight; a
                // shorter pull slides back to 0.
                if (dragging) {
                    dragging = false;
                    if (status == STATUS_RELEASE) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                break;
        }
        return true;
    }

    private void startDragIfPulled(MotionEvent ev) {
        if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
            lastY = ev.getY();
            if (animator != null) {
                animator.cancel();
            }
            // Starting from the present offset lets a drag that catches a running animation
            // continue from where the header is, instead of jumping.
            pullOffset = offset;
        }
    }

    private boolean canPull() {
        // checkCanDoRefresh is reached only when every local condition holds, since && stops at
        // the first false.
        return pullRefresh && isEnabled() && ptrHandler != null && content != null
                && status != STATUS_REFRESHING && status != STATUS_COMPLETE
                && (keepHeaderWhenLoadMore || !loadingMore)
                && ptrHandler.checkCanDoRefresh(this, content, header);
    }

    private void startRefresh() {
        // status is set before the handler runs, so canPull and startLoadMore already refuse;
        // onRefreshBegin comes last, and if it calls refreshComplete at once with no
        // loadingMinTime, animateTo(0) cancels the opening animation.
        setStatus(STATUS_REFRESHING);
        refreshStartTime = SystemClock.uptimeMillis();
        animateTo(headerHeight);
        ptrHandler.onRefreshBegin(this);
    }

    private void finishRefresh() {
        if (status == STATUS_REFRESHING) {
            setStatus(STATUS_COMPLETE);
            animateTo(0);
        }
    }

    private void setStatus(int status) {
        // onStatusChanged fires only on a change, so moves within PULL do not reset the header
        // text each time.
        if (this.status != status) {
            this.status = status;
            onStatusChanged(header, status);
        }
    }

    private void setOffset(int offset) {
        int delta = offset - this.offset;
        this.offset = offset;
        header.offsetTopAndBottom(delta);
        if (content != null) {
            content.offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(200);
        animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // Android calls onAnimationEnd after cancel too; these checks keep a cancelled
                // animation, or one opening a refresh, from resetting status.
                if (offset == 0 && status != STATUS_REFRESHING && !dragging) {
                    setStatus(STATUS_INIT);
                }
            }
        });
        animator.start();
    }

    /** Hooks the content's scrolling once, and shows the footer state in a RecyclerAdapterWithHF. */
    private void updateFooter() {
        if (content == null) {
            return;
        }
        if (loadMoreEnable && !scrollHooked) {
            scrollHooked = true;
            if (content instanceof RecyclerView) {
                ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        // Only scrolls toward the end (dy > 0) count, so reaching the end by
                        // scrolling up or by a layout pass does not start a load.
                        if (dy > 0 && atEnd()) {
                            startLoadMore();
                        }
                    }
                });
            } else {
                content.getViewTreeObserver().addOnScrollChangedListener(() -> {
                    // canScrollVertically(-1) requires the view to be scrolled away from its top,
                    // so content too short to scroll never triggers a load here.
                    if (content.canScrollVertically(-1) && atEnd()) {
                        startLoadMore();
                    }
                });
            }
        }
        footer.setText(loadingMore ? "正在加载..." : noMore ? "没有更多了" : "上拉加载更多");
        // The footer row shows while load-more is on, or after a last page that had rows;
        // otherwise it is removed from the adapter.
        if (content instanceof RecyclerView && ((RecyclerView) content).getAdapter() instanceof RecyclerAdapterWithHF) {
            ((RecyclerAdapterWithHF) ((RecyclerView) content).getAdapter()).setFooter(loadMoreEnable || noMore ? footer : null);
        }
    }

    private boolean atEnd() {
        if (content instanceof RecyclerView && ((RecyclerView) content).getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) ((RecyclerView) content).getLayoutManager();
            // With zero items, getItemCount() - 1 is -1 and findLastVisibleItemPosition returns -1
            // (NO_POSITION), so an empty list counts as at the end.
            return manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1;
        }
        return !content.canScrollVertically(1);
    }

    private void startLoadMore() {
        // A running refresh blocks load-more, and loadingMore makes repeated scroll callbacks at
        // the end start only one load.
        if (!loadMoreEnable || loadingMore || onLoadMoreListener == null || status == STATUS_REFRESHING) {
            return;
        }
        loadingMore = true;
        footer.setText("正在加载...");
        // Posted, so the listener's own calls on this layout and the adapters run outside the
        // RecyclerView's scroll pass.
        post(onLoadMoreListener::onLoadMore);
    }
}
