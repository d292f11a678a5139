/*
 * Scrolls the fragment's RecyclerView to the top; HabitListFragment posts it 500 ms after the list
 * grows.
 */
package app.habits.list;

public class ScrollToTopTask implements Runnable {
    public final HabitListFragment owner;

    public ScrollToTopTask(HabitListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.binding.recyclerView.scrollToPosition(0);
    }
}
