/*
 * Turns a NestedScrollView's scroll events into page requests. When the visible bottom comes
 * within 70 pixels of the content end, it raises the page number and calls the page listener once,
 * then waits until the caller clears pageLoading. Nested scrolling of the given RecyclerView is
 * switched off so the outer view does the scrolling, and every scroll event is also passed on to
 * an optional extra listener.
 */
package ua.obbevik.tools;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class NestedScrollViewPaginationTool implements NestedScrollView.OnScrollChangeListener {

  private final int BEFORE_SCROLL_END = 70;
  /**
   * Starts true, so no page is requested until the caller calls setPageLoading(false).
   */
  private boolean pageLoading = true;
  private boolean networkAwaileble = true;
  private int currentPage;
  private int sсrollerHeight;
  private int rootViewHeight;

  private NestedScrollView.OnScrollChangeListener additionalListener;

  private ScrollViewPageListener pageListener;

  public NestedScrollViewPaginationTool(NestedScrollView nestedScrollView, RecyclerView recyclerView) {
    nestedScrollView.setOnScrollChangeListener(this);
    if (recyclerView != null){
      recyclerView.setNestedScrollingEnabled(false);
    }
  }

  public void setAdditionalListener(NestedScrollView.OnScrollChangeListener additionalListener) {
    this.additionalListener = additionalListener;
  }

  @Override
  public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY,
      int oldScrollX, int oldScrollY) {

    if (networkAwaileble){
      sсrollerHeight = scrollView.getMeasuredHeight();
      rootViewHeight = scrollView.getChildAt(0).getMeasuredHeight();
      // Example: a 1000 px viewport at scrollY 950 over 2000 px of content gives 1950 > 1930, so
      // the next page is requested.
      if ((sсrollerHeight + scrollY) > (rootViewHeight - BEFORE_SCROLL_END)) {
        rootViewHeight = scrollView.getChildAt(0).getMeasuredHeight();
        if (!pageLoading) {
          // The page counter still rises when no listener is set, but pageLoading then stays
          // false.
          int nextPage = ++currentPage;
          if (pageListener != null) {
            pageLoading = true;
            pageListener.onNextPage(nextPage);
          }
        }
      }
    }

    if (additionalListener != null) {
      additionalListener.onScrollChange(scrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }
  }

  public boolean isNetworkAwaileble() {
    return networkAwaileble;
  }

  public void setNetworkAwaileble(boolean networkAwaileble) {
    this.networkAwaileble = networkAwaileble;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public boolean isPageLoading() {
    return pageLoading;
  }

  public void setPageLoading(boolean pageLoading) {
    this.pageLoading = pageLoading;
  }

  public void setPageListener(ScrollViewPageListener pageListener) {
    this.pageListener = pageListener;
  }

  public interface ScrollViewPageListener {
    void onNextPage(int page);
  }
}
