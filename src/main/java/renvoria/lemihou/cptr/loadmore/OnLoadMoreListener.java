package renvoria.lemihou.cptr.loadmore;

/**
 * Called once when the content of a PtrFrameLayout reaches its end while load-more is enabled;
 * the next page ends with loadMoreComplete().
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
