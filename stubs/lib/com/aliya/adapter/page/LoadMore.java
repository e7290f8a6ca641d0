// Stand-in for the aliya recycler-adapter library's LoadMore (com.aliya.adapter.page): a footer
// that shows a loading state.
package com.aliya.adapter.page;

public interface LoadMore {
    void setState(int state);
}
