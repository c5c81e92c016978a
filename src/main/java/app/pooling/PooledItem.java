package app.pooling;

/** An item ObjectPool keeps for reuse; its data and state are cleared before it is pooled. */
public class PooledItem {
    public Object data;
    public Object state;
}
