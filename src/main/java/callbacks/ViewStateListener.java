package callbacks;

/**
 * The web page a sheet acts on: the page menu (WebOptionsSheet.listener) and the collections
 * sheet (CollectionGroupFragment.collectionCallback) hold it and cast it back to WebViewFragment.
 */
public interface ViewStateListener {
}
