package com.ralvelor.nfclib.ndef;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

/**
 * Represents an NDEF data message (set of NDEF records). 
 *
 */
public class NdefMessageWrapper implements INdefMessage {
	/**
	 * NDEF message
	 */
	public NdefMessage message = null;
	
	/**
	 * Constructor
	 * 
	 * @param firstRecord
	 * @param records
	 */
	public NdefMessageWrapper(NdefRecordWrapper firstRecord, NdefRecordWrapper... records) {
		
		NdefRecord[] recordArr = new NdefRecord[records.length];
		
		for(int i =0; i < records.length; i++)
		{
			recordArr[i] = records[i].getNdefRecord();
		}
		message = new NdefMessage(firstRecord.getNdefRecord(), recordArr);
	}
	
	/**
	 * Constructor
	 * 
	 * @param data
	 * @throws FormatException
	 */
	public NdefMessageWrapper(byte[] data) throws FormatException {
		try {
			message = new NdefMessage(data);
		} catch (android.nfc.FormatException e) {
			throw new FormatException(e.getMessage());
		}
	}
	
	/**
	 * Constructor
	 * 
	 * @param records
	 */
	public NdefMessageWrapper(NdefRecordWrapper [] records) {
		NdefRecord[] recordArr = new NdefRecord[records.length];
		
		for(int i =0; i < records.length; i++)
		{
			recordArr[i] = records[i].getNdefRecord();
		}
		message = new NdefMessage(recordArr);
	}
	
	/**
	 * Constructor
	 * 
	 * @param message
	 */
	public NdefMessageWrapper(NdefMessage message) {
		this.message = message;
	}
	
	/**
	 * @brief Returns an array containing all of the NDEF records in this NDEF message.
	 * 
	 * @return an array containing all of the {@link NdefRecordWrapper}s in this message,
     *         never null
	 */
	public NdefRecordWrapper[] getRecords() {
		NdefRecord[] recordArr = message.getRecords();
		
		NdefRecordWrapper[] recordwrapperArr = new NdefRecordWrapper[recordArr.length];
		
		for(int i =0; i < recordArr.length; i++)
		{
			recordwrapperArr[i] = new NdefRecordWrapper(recordArr[i]);
		}
		return recordwrapperArr;
	}

	/**
	 * @brief Returns the size of this NDEF message when written as a byte array, in bytes.
	 * 
	 * <p>This returns the size of the data when converted to bytes in the on-the-wire encoding,
     * as given by {@link #toByteArray()}. It is calculated without doing that conversion.
     * 
	 * @return the total size in bytes
	 */
	public int getByteArrayLength() {
		return message.getByteArrayLength();
	}

	/**
	 * @brief Returns raw NDEF byte array.
	 * 
	 * <p>This is an NDEF-formatted byte array (with Message Begin / Message End flags), valid for
     * storing to a NFC Forum Tag. It can be parsed with {@link #NdefMessageWrapper(byte[])}.
     * 
	 * @return NDEF byte array
	 */
	@Override
	public byte[] toByteArray() {
		return message.toByteArray();
	}
	
    /** @hide */
    @Override
    public int hashCode() {
        return message.hashCode();
    }

    /** @hide */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof NdefMessageWrapper && message.equals(((NdefMessageWrapper) obj).message);
    }
	
    /** @hide */
    @Override
    public String toString() {
        return message.toString();
    }
    
    /**
     * @brief Returns an empty NDEF message, with one empty NDEF record.
     * 
     * @return {@link NdefMessageWrapper} empty NDEF message
     */
    public static NdefMessageWrapper getEmptyNdefRecord()
    {
    	NdefRecordWrapper record = new NdefRecordWrapper(NdefRecordWrapper.TNF_EMPTY, null, null, null);
    	return new NdefMessageWrapper(record);
    }
    
}
