package com.ralvelor.nfclib.ndef;

import android.net.Uri;
import android.nfc.NdefRecord;

public class NdefRecordWrapper {
	/** 
	 * @brief A clarification of the format of this record: 
	 * 
	 * 		An empty record, and everything else will be ignored. 
	 * 
	 */
	public static final short TNF_EMPTY = NdefRecord.TNF_EMPTY;
    
    /**
     * @brief A clarification of the format of this record: 
     * 
     * The RTD field is a RecordType name (follow the conventions presented by Nfc Forum type 
     * records, for example "U" for URI or "T" for Text records)
     */
	public static final short TNF_WELL_KNOWN = NdefRecord.TNF_WELL_KNOWN;
	/**
     * @brief A clarification of the format of this record: 
     * 
     * This record is a media-type record. The RTD field is a media-type,
     * as defined in RFC 2046.
     * 
	 */	
	public static final short TNF_MIME_MEDIA = NdefRecord.TNF_MIME_MEDIA;
    /**
     * @brief A clarification of the format of this record: 
     * 
     * This record contains an absolute URI. The RTD field is an absolute-URI
     * value, as defined in RFC 3986.
     * 
     */
	public static final short TNF_ABSOLUTE_URI = NdefRecord.TNF_ABSOLUTE_URI;
    /**
     * @brief A clarification of the format of this record: 
     * 
     * This record contains an external-type URN. The RTD field is a 
     * domain-specific-type followed by a ":" token (that is, a URN),
     * as defined in RFC 2141.
     * 
     */
	public static final short TNF_EXTERNAL_TYPE = NdefRecord.TNF_EXTERNAL_TYPE;
    /**
     * @brief A clarification of the format of this record: 
     * 
     * This record is of an unknown type and thus has no Record Type field.
     */
	public static final short TNF_UNKNOWN = NdefRecord.TNF_UNKNOWN;
    /**
     * @brief A clarification of the format of this record: 
     * 
     * This is a middle or final NDEF record chunk of an NDEF record. The
     * record contains payload only, so the TYPE_LENGTH field is zero, and
     * both the TYPE and ID fields are omitted.
     * 
     */
	public static final short TNF_UNCHANGED = NdefRecord.TNF_UNCHANGED;
	
    /**
     * @brief Constant for {@link #getType()}.
     */
	public static final byte[] RTD_TEXT = NdefRecord.RTD_TEXT;
    /**
     * @brief Constant for {@link #getType()}.
     */
	public static final byte[] RTD_URI = NdefRecord.RTD_URI;
    /**
     * @brief Constant for {@link #getType()}.
     */
	public static final byte[] RTD_SMART_POSTER = NdefRecord.RTD_SMART_POSTER;
    /**
     * @brief Constant for {@link #getType()}.
     */
	public static final byte[] RTD_ALTERNATIVE_CARRIER = NdefRecord.RTD_ALTERNATIVE_CARRIER;
    /**
     * @brief Constant for {@link #getType()}.
     */
	public static final byte[] RTD_HANDOVER_CARRIER = NdefRecord.RTD_HANDOVER_CARRIER;
    /**
     * @brief Constant for {@link #getType()}.
     */
	public static final byte[] RTD_HANDOVER_REQUEST = NdefRecord.RTD_HANDOVER_REQUEST;
    /**
     * @brief Constant for {@link #getType()}.
     */
	public static final byte[] RTD_HANDOVER_SELECT = NdefRecord.RTD_HANDOVER_SELECT;
	
	/**
	 * NDEF record
	 */
	public NdefRecord record;
	
	/**
	 * Constructor
	 * 
	 * @param record
	 */
	public NdefRecordWrapper(NdefRecord record)
	{
		this.record = record;
	}
	
	/**
	 * Constructor
	 * 
	 * @param tnf
	 * @param type
	 * @param id
	 * @param payload
	 */
	public NdefRecordWrapper(short tnf, byte[] type, byte[] id, byte[] payload)
	{
		record = new NdefRecord(tnf, type, id, payload);
	}
	
	/**
	 * Constructor
	 * 
	 * @param data
	 * @throws android.nfc.FormatException
	 * @deprecated
	 */
	@Deprecated
	public NdefRecordWrapper(byte[] data) throws android.nfc.FormatException
	{
		record = new NdefRecord(data);
	}
	
	
	/**
	 * @brief convenience wrapper to embed an Android application record (AAR) in an NDEF record.
	 * 
	 * <p>When this record is included in an {@link NdefMessageWrapper}, and that {@link NdefMessageWrapper}
     * is dispatched with an intent, the Android OS
     * will start the application specified in the AAR, if none of the application's
     * activities have filters that can handle the intent.
     * <p>
     * One advantage of an AAR vs an intent-filter is that an intent-filter could be
     * matched by many applications and thus the user is asked to choose between them;
     * however, an AAR always points to one application so this ensures that exact
     * application will handle the intent.
     * <p>
     * A general rule to follow is: intents are for exchanging data, and AARs
     * guarantee the 'back' target.
     *
	 * @param packageName
	 * @return {@link NdefRecordWrapper}
	 */
	public static NdefRecordWrapper createApplicationRecord(String packageName)
	{
		NdefRecord record = NdefRecord.createApplicationRecord(packageName);
		return new NdefRecordWrapper(record);
	}
	
	
	/**
	 * 
	 * @brief convenience wrapper to embed an absolute URI in an NDEF record.
	 * @param uri
	 * @return {@link NdefRecordWrapper}
	 */
	public static NdefRecordWrapper createUri(Uri uri)
	{
		NdefRecord record = NdefRecord.createUri(uri);
		return new NdefRecordWrapper(record);
	}
	
	/**
	 * @brief convenience wrapper to embed an absolute URI in an NDEF record.
	 * @param uriString
	 * @return {@link NdefRecordWrapper}
	 */
	public static NdefRecordWrapper createUri(String uriString)
	{
		NdefRecord record = NdefRecord.createUri(uriString);
		return new NdefRecordWrapper(record);
	}
	
	/**
	 * @brief convenience wrapper to embed MIME type data in an NDEF record.
	 * @param mimeType
	 * @param mimeData
	 * @return {@link NdefRecordWrapper} 
	 */
	public static NdefRecordWrapper createMime(String mimeType, byte[] mimeData)
	{
		NdefRecord record = NdefRecord.createMime(mimeType, mimeData);
		return new NdefRecordWrapper(record);
	}
	
	/**
	 * @brief convenience wrapper to embed external data in an NDEF record.
	 *  
	 * @param domain is the domain name of your organization, for example 
	 * 			the company producing the code, as per RFC 2141 specification.
	 * @param type is a domain-specific type, as per RFC 2141 specification.
	 * @param data is an arbitrary sequence of bytes.
	 * @return {@link NdefRecordWrapper}
	 */
	public static NdefRecordWrapper createExternal(String domain,String type, byte[] data)
	{
		NdefRecord record = NdefRecord.createExternal(domain, type, data);
		return new NdefRecordWrapper(record);
	}
	
    /**
     * @brief start at 0, 3 bits wide
     * 
     * This is a 3-bit TNF field, as defined in the NFC Forum NDEF Specification.
     * @return {@link Short} TNF field 
     */
	public short getTnf()
	{
		return record.getTnf();
	}
	
    /**
     * This is a variable length unsigned integer, max 255, as defined in the NFC Forum NDEF
     * specification. The RTD_* constants list standardized RTD values as defined in the
     * NFC Forum RTD specification.
     * @return record type
     */
	public byte[] getType()
	{
		return record.getType();
	}	
	
    /**
     *  
     * This is an optional variable length ID field, as defined in the NFC Forum NDEF
     * specification.
     * @return {@link Byte} ID field
     */
	public byte[] getId()
	{
		return record.getId();
	}
	
    /**
     * @brief The contained payload. 
     * 
     * NDEF Record payload field, arbitrary bytes, whose structure is indicated by the RTD and TNF. 
     * 
     * @return {@link Byte} payload
     */
	public byte[] getPayload()
	{
		return record.getPayload();
	}
	
    /**
     * @brief {@link NdefRecord} as a serialized byte array, 
     * 
     * <p>The byte array is a well formatted NDEF record, compliant with the NFC forum NDEF specification.
     * It can be parsed with {@link #NdefRecordWrapper(byte[])}.
     * 
     * @return {@link Byte} array NDEF record
     */
	@Deprecated
	public byte[] toByteArray()
	{
		return record.toByteArray();
	}
	
    /**
     *	@brief Returns the MIME type is this NDEF Record, and null otherwise. 
     */
	public String toMimeType()
	{
		return record.toMimeType();
	}
	
    /**
     * @brief Returns the URI is this NDEF Record, and null otherwise.
     */
	public Uri toUri()
	{
		return record.toUri();
	}
	
    /** @hide */
    @Override
    public int hashCode() {
        return record.hashCode();
    }

    /** @hide */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof NdefRecordWrapper && record.equals(((NdefRecordWrapper) obj).record);
    }
    
    /** @hide */
    @Override
    public String toString() {
        return record.toString();
    }
    
    /**
     * @return {@link NdefRecord} ndefrecord object.
     */
    public NdefRecord getNdefRecord()
    {
    	return record;
    }
}
