package com.ralvelor.nfclib.ntag;

import com.ralvelor.nfclib.interfaces.ICard;
import com.ralvelor.nfclib.interfaces.IReader;
import com.ralvelor.nfclib.ndef.INdefOperations;
import com.ralvelor.nfclib.ndef.IType2NdefSupport;

/**
 * NFC Forum Type – 2 Tag Type (NTAG203 and NTAG21x) interface.
 * 
 */
public interface INTag extends ICard,INdefOperations, IType2NdefSupport{
	/**
	 * Writes the given set of octets to the OTP. byte [0..1] byte [1..2] byte
	 * [2..3] byte [3..4] 
	 * 
	 * @param data
	 */
	public void writeOTPBytes(byte[] data);
	
	/**
	 * Write command takes an <code> integer </code> address and <code> array </code>
	 * of data as argument and initiates write on the tag sending four octets to NFC tag.)
	 * 
	 * @param pageNo
	 * @param data
	 */
	public void write(int pageNo, byte[] data);
	
	/**
	 * Read command takes an <code> integer </code> address as argument and gives the read
	 * four octets (1 page) of data as return.)
	 * 
	 * @param pageNo
	 * @return the data read from the tag
	 */
	public byte[] read(int pageNo);
	
	/**
	 * This method will check whether the block defined by this block number has locked status.
	 * 
	 * @param blockNo
	 * @return true, if Locked, false otherwise.
	 */
	public boolean isPageLocked(int blockNo);
	
	/**
	 * This method will lock the block given by the block number starting from block 2. 
	 * Memory is considered as ReadOnly after locking the same. 
	 * The block locking can be done after authentication only.
	 * 
	 * Note : Block can only be Locked not Un-Locked once locked.
	 * 
	 * @param blockno
	 */
	public void lockPage(int blockno);
		
	/**
	 * Method to disable locking of user pages and password block
	 */
	public void disableLockingAndConfiguration();
	
	/**
	 * This method will lockdown whole of tag memory i.e.,
	 * user pages and static pages, except block 0 to password block 
	 */
	public void blockStaticLocking(int staticLockByte);
	
	/**
	 * Method to Lock put the tag into Private Mode.
	 */
	public void lockTheBlockingOfAllStaticPagesAndCCPage();
	
	/**
	 * This method will return the total number of memory blocks
	 * available in the associated ISO14443-3A card.
	 * 
	 * @return Total number of memory blocks
	 */
	public int getLastPage();
	
	/**
	 * This method will return the first and the beginning address for writable user memory
	 * 
	 * @return starting address of user memory
	 */
	public int getFirstUserpage();
	
	/**
	 * This method will return the last address in user memory.
	 * 
	 * @return last address of user memory
	 */
	public int getLastUserPage();
	
	/**
	 * NXP EV2 reader 
	 * 
	 * Procedure to release the RF antenna from Eva2 to allow non NXP device discovery 
	 */
	public void clear();
	
	/**
	 * Used to get the reader associated with NFCTag.
	 * @return IReader
	 */
	public IReader getReader(); 
}
