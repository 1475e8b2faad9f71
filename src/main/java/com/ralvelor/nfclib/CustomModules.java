package com.ralvelor.nfclib;

import com.ralvelor.nfclib.defaultimpl.Crypto;
import com.ralvelor.nfclib.defaultimpl.NxpLogger;
import com.ralvelor.nfclib.defaultimpl.Utilities;
import com.ralvelor.nfclib.interfaces.IApduHandler;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ILogger;
import com.ralvelor.nfclib.interfaces.IUtility;

/**
 * This class can be used to set different modules, when customization is expected
 * This will allow developer to override the default implementations of following:
 * 
 * <li>APDU Transceive handling 
 * <li>Crypto implementation
 * <li>Implementations of utility methods used in the library
 */
public class CustomModules {
	public IApduHandler transceiver = null;
	public ICrypto crypto = null;
	public ILogger logger = null;
    public static IUtility utility;

	public CustomModules() {
		logger = new NxpLogger();
		crypto = new Crypto(CustomModules.getUtility());
		new NxpLogger();
	}

	/**
	 * Sets the APDU Transceive Handler.
	 * 
	 * @param transceiver the transceive Handler
	 */
	public void setTransceive(IApduHandler transceiver) {
		this.transceiver = transceiver;
	}

	/**
	 * Sets the Crypto (encryption) implementation.
	 * 
	 * @param crypto Crypto implementation
	 */
	public void setCrypto(ICrypto crypto) {
		this.crypto = crypto;
	}
	/**
	 * Sets the utility implementation.
	 * 
	 * @param utility utility implementation
	 */
    public static void setUtility(IUtility utility) {
        CustomModules.utility = utility;
    }
	/**
	 * Gets the custom APDU Transceive Handler. 
	 * 
	 * @return <code>IApduHandler</code>
	 */
	public IApduHandler getTransceive() {
		return transceiver;
	}
	/**
	 * Returns the Crypto implementation. By default, returns 
	 * the default <code>Crypto</code> implementation
	 * 
	 * @return <code>ICrypto</code>
	 */
	public ICrypto getCrypto() {
		return crypto;
	}

	/**
	 * Returns the Logger implementation. By default, returns 
	 * NxpLogger implementation
	 * 
	 * @return <code>ILogger</code>
	 */
	public ILogger getLogger() {
		return logger;
	}
    /**
     * Returns the utility implementation. By default, returns 
     * utility implementation
     * 
     * @return <code>IUtility</code>
     */
    public static IUtility getUtility() {
        if(CustomModules.utility == null){
            CustomModules.utility = new Utilities();
        }
        return CustomModules.utility;
    }
}
