package com.ralvelor.nfclib.icode;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.interfaces.IApduHandler;

/**
 * Holds the custom modules and the UID of the tag currently connected.
 * 
 */
public final class ReaderContext {

	/**
	 * Singleton instance of this class.
	 */
    public static ReaderContext mInstance = null;

	/**
	 * Custom modules instance.
	 */
    public final CustomModules mContext;

	/**
	 * Uid of the tag, fetched in construction.
	 */
    public final byte[] mUid;

	/**
	 * Construct an {@link ReaderContext} instance.
	 * 
	 * @param context
	 *            instance of {@link CustomModules}
	 */
    public ReaderContext(CustomModules context) {
        mContext = context;
        mUid = context.getTransceive().getReader().getProtocolDetails().uid;
    }

	/**
	 * Initialize the instance of {@link ReaderContext}.
	 * 
	 * @param context
	 *            instance of {@link CustomModules}
	 */
    public static void init(CustomModules context) {
        if (mInstance == null)
            mInstance = new ReaderContext(context);
    }

	/**
	 * Method to fetch instance of {@link ReaderContext}.
	 * 
	 * @return instance of {@link ReaderContext}
	 */
    public static ReaderContext getInstance() {
        return mInstance;
    }

	/**
	 * Fetches the {@link IApduHandler} of the custom modules.
	 * 
	 * @return instance of {@link IApduHandler}
	 */
    public final IApduHandler getQuery() {
        return mContext.getTransceive();
    }

	/**
	 * Fetches the UID of the tag on which this {@link ReaderContext} instance
	 * currently has reference.
	 * 
	 * @return the tag UID
	 */
    public final byte[] getUid() {
        return mUid;
    }

	/**
	 * Fetches the instance of {@link CustomModules} used by
	 * {@link ReaderContext}.
	 * 
	 * @return instance of {@link CustomModules}
	 */
    public final CustomModules getModules() {
        return mContext;
    }

}
