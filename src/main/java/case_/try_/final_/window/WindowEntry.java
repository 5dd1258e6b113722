/*
 * Describes one queued window: the ManagedWindow plus the name, priority, readiness, cancelability
 * and showing flag that the queue uses to decide when to show it. Entries are made with the nested
 * Builder, whose fields the constructor copies through static accessors. WindowQueue then changes
 * the showing and ready flags as windows appear and go away.
 */
package case_.try_.final_.window;

public class WindowEntry {


    public ManagedWindow window;
    /**
     * Kept for callers only; the queue never reads it.
     */
    public WindowType type;
    /**
     * Used as the queue's map key. When the window is dismissed, it is compared, ignoring case,
     * with the window's getClassName.
     */
    public String name;
    /**
     * When true, dismissing this window lets the queue show the next one automatically.
     */
    public boolean cancelable = true;
    /**
     * The queue sets this right before showing and clears it in its dismiss callback.
     */
    public boolean showing;
    /**
     * The queue skips entries that are not ready; markWindowReady sets this later.
     */
    public boolean ready;

    //Higher priority windows are shown first
    public int priority;

    /**
     * The builder's showing value is not copied, so every new entry starts not showing.
     */
    public WindowEntry(Builder builder) {
        this.window = Builder.getWindow(builder);
        this.priority = Builder.getPriority(builder);
        this.type = Builder.getType(builder);
        this.name = Builder.getName(builder);
        this.cancelable = Builder.isCancelable(builder);
        this.ready = Builder.isReady(builder);
    }

    public boolean isShowing() {
        return showing;
    }

    public String getName() {
        return name;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public WindowType getType() {
        return type;
    }

    public void setWindow(ManagedWindow window) {
        this.window = window;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getPriority() {
        return priority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isReady() {
        return ready;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public ManagedWindow getWindow() {
        return window;
    }

    public void setType(WindowType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Reports only the name and showing state, under labels that differ from the field names.
        return "WindowWrapper{" +
                "mWindowName='" + name + '\'' +
                ", isWindowShow=" + showing +
                '}';
    }

    /**
     * Mutable staging object with chained setters; build can be called more than once, and each
     * call makes a separate entry.
     */
    public static class Builder {
        public ManagedWindow window;
        public int priority;
        public WindowType type;
        public String name;
        public boolean cancelable = true;
        public boolean showing;
        public boolean ready;

        public static WindowType getType(Builder builder) {
            return builder.type;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static ManagedWindow getWindow(Builder builder) {
            return builder.window;
        }

        public static boolean isReady(Builder builder) {
            return builder.ready;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public WindowEntry build() {
            return new WindowEntry(this);
        }

        public Builder setShowing(boolean showing) {
            this.showing = showing;
            return this;
        }


        public Builder setWindow(ManagedWindow window) {
            this.window = window;
            return this;
        }

        public Builder setType(WindowType type) {
            this.type = type;
            return this;
        }

        public Builder setName(String mWindowName) {
            this.name = mWindowName;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setReady(boolean ready) {
            this.ready = ready;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }
    }
}
