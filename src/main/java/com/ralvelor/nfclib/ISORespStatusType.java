package com.ralvelor.nfclib;

/**
 * The class containing the ISO Compatible Card Status response follows ISO
 * standard having Status bytes, of each one byte as Status response for each
 * service provided by an ISO compatible card.
 * 
 * 
 */
public class ISORespStatusType {
    public final byte sw1;
    public final byte sw2;

    /**
     * 
     * @param sw1 as first byte, response to ISO command
     * @param sw2 as second byte, response to ISO command
     */
    public ISORespStatusType(byte sw1, byte sw2) {
        super();
        this.sw1 = sw1;
        this.sw2 = sw2;
    }

    @Override
    public boolean equals(Object object){
        if(object == null)
        {
            return false;
        }
        ISORespStatusType other = (ISORespStatusType) object;
        if(this.sw1 != other.sw1)
        {
            return false;
        }
        if(this.sw2 != other.sw2)
        {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode(){
        return (this.sw1 << 8)  | (this.sw2 & 0xFF);
    }
    /**
     * Returns the first of the status bytes
     * 
     * @return the first byte of ISO status response
     */
    public byte getSW1() {
        return sw1;
    }

    /**
     * Returns the second of the status bytes
     * 
     * @return the second byte of ISO status response
     */
    public byte getSW2() {
        return sw2;
    }
    

}
