/*
 * Carries a network failure as a checked exception whose user-facing message is an Android string
 * resource id, with the underlying cause kept as the exception cause. Constructors without an id
 * fall back to the generic network-error string. Two instances are equal whenever their resource
 * ids match, whatever their causes or extra data.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.R;

/**
 * Wraps an exception with a String resource ID.
 */
public class NetworkErrorWithStringResource extends Exception {

	private final int messageStringResource;
	/**
	 * Mutable attachment that callers may set after construction; it is left out of equals and
	 * hashCode.
	 */
	private Object extraData;

    public NetworkErrorWithStringResource(int resourceId, Throwable realException) {
        super(realException);
        messageStringResource = resourceId;
    }

    public NetworkErrorWithStringResource(int resourceId) {
        this(resourceId, null);
    }
	
	public NetworkErrorWithStringResource() {
        // The cast selects the Throwable overload, which applies the default network-error
        // resource with no cause.
        this((Throwable)null);
	}

    public NetworkErrorWithStringResource(Throwable t) {
        this(R.string.errMessage_network_error, t);
    }

    public int getMessageStringResource() {
        return messageStringResource;
    }
	public Object getExtraData() {
		return extraData;
	}

	public void setExtraData(Object extraData) {
		this.extraData = extraData;
	}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NetworkErrorWithStringResource that = (NetworkErrorWithStringResource) o;

        // Only the resource id is compared, so two errors with different causes or extra data
        // still count as equal.
        return messageStringResource == that.messageStringResource;

    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals, which also looks only at
        // the id.
        return messageStringResource;
    }
}
