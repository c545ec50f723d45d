/*
 * Builds and checks Modbus RTU frames as byte arrays. Request builders lay out slave id, function
 * code, big-endian address and quantity or data, then the CRC from getCRC; sendCall reads
 * registers, sendTeleCont writes a coil, and both sendTeleRegu overloads pick single-register
 * (0x06) or multi-register (0x10) writes. On receipt, checkRecvModbusLegal validates length,
 * exception replies and CRC, after which dealCallRecv decodes register values or dealTeleRecv
 * matches a write reply to its request. checkAddr maps 3xxxx and 4xxxx addresses to zero-based
 * offsets.
 */
package com.renbevex.ess.utils;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class Modbus {
	/**
	 * Status codes from checkRecvModbusLegal; for a device exception reply it returns the device's
	 * own code instead, so exceptions 1 to 4 read the same as EXCEPT_FUNC through
	 * EXCEPT_WRITE_OUT_RANGE.
	 */
	static final int NORMAL = 0;
	static final int EXCEPT_FUNC = 1;// 功能码异常
	static final int EXCEPT_READ_OVER_LEN = 2;// 读取范围超出定义地址,不允许越过边界
	static final int EXCEPT_READ_OUT_RANGE = 3;// 读取范围超出定义的地址区域
	static final int EXCEPT_WRITE_OUT_RANGE = 4;// 写超出定义的地址区
	static final int EXCEPT_CRC_ERROR = 10;// CRC错
	static final int EXCEPT_OTHER = 11;// 其它错误
	final private static char[] HEXES = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	

	/**
	 * CRC-16 as used by Modbus RTU: start value 0xFFFF, reflected polynomial 0xA001, computed over
	 * the first length bytes.
	 */
	public static int getCRC(byte[] data, int length) {
		int crc = 0xFFFF;
		int polynomial = 0xA001;

		for (int i = 0; i < length; i++) {
			crc ^= (int) (0x000000FF & data[i]);
			for (int j = 0; j < 8; j++) {
				if ((crc & 0x00000001) != 0) {
					crc >>= 1;
					crc ^= polynomial;
				} else {
					crc >>= 1;
				}
			}
		}
		// Swaps the two bytes, so writing crc >> 8 first, as every builder here does, puts the CRC
		// low byte first on the wire.
		crc = (crc & 0x0000FF00) >> 8 | (crc & 0x000000FF) << 8;
		return crc;
	}

	public static byte[] sendCall(int addr, int slaveId,int size,boolean checkAddr){
		int function = 0x03;
		byte[] modbus;
		// With address mapping on, 30001-39999 reads input registers with function 0x04 and
		// 40001-49999 reads holding registers with 0x03; e.g. 30005 becomes function 0x04 at
		// offset 4.
		if (checkAddr) {
			//有些设备通讯是将地址偏移的
			if (addr > 30000 && addr < 40000)
				function = 0x04;
			else
				function = 0x03;
			if (addr > 40000 && addr < 50000)
				function = 0x03;
			addr=checkAddr(addr);
		}
		
		// Fixed 8-byte read request: slave, function, address high/low, register count high/low,
		// CRC.
		modbus = new byte[8];
		
		modbus[0] = (byte) (slaveId & 0xff);
		modbus[1] = (byte) (function & 0xff);
		modbus[2] = (byte) ((addr >> 8) & 0xff);
		modbus[3] = (byte) (addr & 0xff);
		modbus[4] = (byte) ((size >> 8) & 0xff);
		modbus[5] = (byte) (size & 0xff);
		int crc = getCRC(modbus,  6);
		modbus[6] = (byte) ((crc >> 8) & 0xff);
		modbus[7] = (byte) (crc & 0xff);
		return modbus;
	}
	
	/**
	 * Same 8-byte layout as sendCall, but with a caller-chosen function code and no address
	 * mapping.
	 */
	public static byte[] sendCallKSD(int function,int addr, int slaveId,int size){
		byte[] modbus=new byte[8];
		modbus[0] = (byte) (slaveId & 0xff);
		modbus[1] = (byte) (function & 0xff);
		modbus[2] = (byte) ((addr >> 8) & 0xff);
		modbus[3] = (byte) (addr & 0xff);
		modbus[4] = (byte) ((size >> 8) & 0xff);
		modbus[5] = (byte) (size & 0xff);
		int crc = getCRC(modbus,  6);
		modbus[6] = (byte) ((crc >> 8) & 0xff);
		modbus[7] = (byte) (crc & 0xff);
		return modbus;
	}
	
	/**
	 * An empty result means a bad frame, an unsupported function or a zero byte count.
	 */
	public static int[] dealCallRecv(byte[] dataRecv){
		int modbusStatus=Modbus.checkRecvModbusLegal(dataRecv, true);
		int[] res = new int[0];
		//modbus是否成功
		if (!(modbusStatus==Modbus.NORMAL)) {
			return res ;
		}
        
		byte SlaveID=dataRecv[0];
		byte Function=dataRecv[1];
		
		// 65 is 0x41, the extra read function that checkRecvModbusLegal also accepts.
		if (!(Function==3||Function==4||Function==65)) {
			//检验功能码失败
			return res;
		}
		
		byte Byte_Counter=dataRecv[2];
		// Each register is two bytes big-endian; byte count 4 with data 01 02 00 0A decodes to
		// [258, 10]. An odd count drops the last byte.
		int count = (Byte_Counter&0xff)/2;
		res = new int[count];

		for (int i = 0; i < count; i++) {
			res[i] =(dataRecv[i*2+3]&0xff)*256+(dataRecv[i*2+4]&0xff);
		}
		
		return res;
	}
	
	/**
	 * Confirms a write reply: for 0x06 the device echoes the request, so the whole frame must
	 * match; for 0x10 the 8-byte reply must repeat slave, function, start address and quantity
	 * from the request. Any other function, including 0x05, yields false.
	 */
	public static boolean dealTeleRecv(byte[] dataRecv,byte[] dataSend){

		int modbusStatus=Modbus.checkRecvModbusLegal(dataRecv, true);
				
		//modbus是否成功
		if (!(modbusStatus==Modbus.NORMAL)) {
			return false ;
		}
        
		byte SlaveID=dataRecv[0];
		byte Function=dataRecv[1];
		
		if (Function ==6){
			//检验发送的控制
			return dataRecv.length==dataSend.length && Arrays.equals(dataRecv, dataSend);
			
		}else if (Function ==16){
			//检验发送的调压
			if (dataRecv.length!=8||dataSend.length<11) {
				return false;
			}
			return dataRecv[0]==dataSend[0]
					&&dataRecv[1]==dataSend[1]
							&&dataRecv[2]==dataSend[2]
									&&dataRecv[3]==dataSend[3]
											&&dataRecv[4]==dataSend[4]
													&&dataRecv[5]==dataSend[5];
		}else{
			//检验功能码失败
			return false;
		}
	}
	
	/**
	 * Writes one coil with function 0x05; control 1 sends value 0xFF00 and anything else sends
	 * 0x0000.
	 */
	public static byte[] sendTeleCont(int addr, int slaveId, int control, boolean checkAddr) {
		if (checkAddr)
			addr=checkAddr(addr);
		
		byte[] modbus = new byte[8];
		modbus[0] = (byte) (slaveId & 0xff);
		modbus[1] = (byte) 0x05;
		modbus[2] = (byte) ((addr >> 8) & 0xff);
		modbus[3] = (byte) (addr & 0xff);
		//control real value s 0xff00 or 0x0000
		modbus[4] = (byte) ((control==1 ? 0xff:0x00) & 0xff);
		modbus[5] = (byte) (0x00);
		int crc = getCRC(modbus, 6);
		modbus[6] = (byte) ((crc >> 8) & 0xff);
		modbus[7] = (byte) (crc & 0xff);

		return modbus;
	}
	
	/**
	 * The three arrays are parallel: each value is a decimal string written big-endian into the
	 * byte length beside it, and only the first address is used as the start. Example: start 40010
	 * with checkAddr gives offset 9; lengths 2 and 4 give count 6 and a 15-byte 0x10 frame with
	 * quantity 3, byte count 6, data in bytes 7-12 and CRC in bytes 13-14.
	 */
	public static byte[] sendTeleRegu(String[] addrItems, int slaveId,
			String[] valueItems,String[] realByteLenItems,boolean checkAddr){
		
		int addr = Integer.parseInt(addrItems[0]);
		if (checkAddr)
			addr = Integer.parseInt(checkAddr(Integer.parseInt(addrItems[0])) + "");
		
		int count=0;
		for(String c:realByteLenItems) {
			count+=Integer.parseInt(c);		
		}
		
		byte[] modbus;
		int function;
		// A single 2-byte value goes out as function 0x06, whose 8-byte frame has the value at
		// bytes 4-5 and the CRC right after it.
		if (((addrItems.length==1)&&("2".equals(realByteLenItems[0])))) {
			modbus =new byte[8];
			function = 6;
		}else{
			modbus =new byte[9+count];
			function = 16;
		}
		
		modbus[0] = (byte) (slaveId & 0xff);
		modbus[1] = (byte) (function & 0xff);
		modbus[2] = (byte) ((addr >> 8) & 0xff);
		modbus[3] = (byte) (addr & 0xff);
		
		int dataID = 4;
		if (function == 16) {
			//function=16
			modbus[4] = (byte) ((count/2 >> 8) & 0xff);
			modbus[5] = (byte) ((count/2) & 0xff);
			modbus[6] = (byte) ((count) & 0xff);
			dataID=7;
		}
		
		int index = dataID;
		for (int i = 0; i < valueItems.length; i++) {
			long value=Long.parseLong(valueItems[i]);
			int length=Integer.parseInt(realByteLenItems[i]);
			for (int j = 0; j < Integer.parseInt(realByteLenItems[i]); j++) {
				// Takes the low length bytes of value, most significant first.
				modbus[index+j] = (byte) ((value>>8*(length-1-j)) & 0xffL);
			}
			index += length;
		}
		
		int crc;
		if (function == 16) {
			// In both branches the CRC covers header plus data, i.e. dataID + count bytes.
			crc = getCRC(modbus, 7 + count);
		}else{
			crc = getCRC(modbus, 6);
		}
		modbus[dataID + count] = (byte) ((crc >> 8) & 0xff);
		modbus[dataID + 1 + count] = (byte) (crc & 0xff);
		
		return modbus;
	}
	
	/**
	 * size is the value's width in bytes; above 2 it uses function 0x10 with size / 2 registers,
	 * otherwise 0x06. Example: size 4 and value 0x12345678 give 13 bytes with quantity 2, byte
	 * count 4 and data 12 34 56 78.
	 */
	public static byte[] sendTeleRegu(int addr, int slaveId,long value,int size,boolean checkAddr){
		if (checkAddr) {
			addr=checkAddr(addr);
		}
		//byte 2 3 4 5                                11 12
		//       |--- addr -----|---- 0x0002 ----|  0x04 4 * 8 = 32 bit  data ,--crc--|
		byte[] modbus = new byte[size>2 ? 9 + size : 6 + size];
		int function = size>2 ? 0x10 : 0x06;
        
		modbus[0] = (byte) (slaveId & 0xff);
		modbus[1] = (byte) (function & 0xff);
		modbus[2] = (byte) ((addr >> 8) & 0xff);
		modbus[3] = (byte) (addr & 0xff);
		
		int dataID = 4;
		if (size>2) {
			modbus[4] = (byte) ((size/2 >> 8) & 0xff);
			modbus[5] = (byte) ((size/2) & 0xff);
			modbus[6] =(byte) (size & 0xff);
			dataID=7;
		}
		
		for (int j = 0; j < size; j++) {
			modbus[dataID + j] = (byte) ((value>>8*(size-1-j)) & 0xffL);
		}
		
		int crc = getCRC(modbus, dataID + size);
		modbus[dataID+size] = (byte) ((crc >> 8) & 0xff);
		modbus[dataID + 1 + size] = (byte) (crc & 0xff);
		
		return modbus;
	}

	/**
	 * Returns NORMAL (0) when the frame passes. A 5-byte reply whose function has the 0x80 bit set
	 * is a device exception and returns its exception code after the CRC check. Read replies must
	 * be byte count + 5 long (slave, function, count, two CRC bytes) and write replies exactly 8;
	 * other function codes get only the CRC check.
	 */
	public static int checkRecvModbusLegal(byte[] data, boolean crcCheck) {

		if (data.length < 5)
			return EXCEPT_OTHER;
		int func = (data[1] & 0xFF);
		if (data.length == 5) {
			if (func == 0x81 || func == 0x82 || func == 0x85 || func == 0x8F
					|| func == 0x83 || func == 0x84 || func == 0x86 || func == 0x90) {
				if (crcCheck) {
					// The received CRC is rebuilt with the second-last byte as high byte, matching
					// the byte-swapped value getCRC returns.
					int crc_r = (data[data.length-1] & 0xFF) | ((data[data.length-2] & 0xFF) << 8);
					if (crc_r != getCRC(data, data.length - 2))
					{
						return EXCEPT_CRC_ERROR;
					}
				}
				return (data[2] & 0x7F);
			}
		}
		if (func == 0x01 || func == 0x02 ||func==0x03|| func==0x04||func == 0x41) {
			//寄存器与线圈有关的功能返回均为5
			if ((data[2] & 0xFF) + 5 != data.length) {
				return EXCEPT_OTHER;
			}
		} else if (func == 0x05 || func == 0x06 || func == 0x0F || func == 0x10) {
			if (data.length != 8) {
				return EXCEPT_OTHER;
			}
		}
		if (crcCheck) {
			/*
			 * CRCH放前, CRCL放后
			 */
			int crc_r = (data[data.length-1] & 0xFF) | ((data[data.length-2] & 0xFF) << 8);
			if (crc_r != getCRC(data, data.length - 2))
			{
				return EXCEPT_CRC_ERROR;
			}
		}
		return 0;
	}
	/**
	 * Checks only the slave id, the exception-reply shape and that the function code is a known
	 * one; it does no length or CRC check.
	 */
	public static boolean checkRecvModbusRtuHeaderLegal(byte[] data, int SlaveID) {
		boolean isCheckOk=true;
		if ((data[0] & 0xff) != (SlaveID & 0xff))
			return false;
		int func = (data[1] & 0xFF);
		if (data.length == 5) {
			if (func == 0x81 || func == 0x82 || func == 0x85 || func == 0x8F
					|| func == 0x83 || func == 0x84 || func == 0x86 || func == 0x90) {
					/*
					 * (0x01, "功能码数据非法"), (0x02, "数据地址非法"), (0x03, "数据值非法"), (0x04,
					 * "从站设备故障"), (0x05, "确认"), (0x06, "从站设备忙"), (0x07, "否定应答"),
					 * (0x08, "存储奇偶性差错")
					 */
				return true;
			}
		}
		if(data.length < 5){
			return false;
		}
		if(!(
				func== 0x01 || func == 0x02 ||func==0x03|| func==0x04||func == 0x41||
				func==0x05||func==0x06||func==0x10||func==0x0f
				)){
			return false;
		}
		int len = (data[2] & 0xFF);
		if(func==0x10 || func==0x06){
			//可能不存在 len 占位的情况
			len=3;
		}
		if(len>=256){
			return false;
		}
		return isCheckOk;
	}

	

	/**
	 * Produces lowercase, space-separated byte pairs; {0x0A, (byte) 0xFF} gives "0a ff". Null or
	 * empty input returns null.
	 */
	public static String bytes2Hex(byte[] bytes) {
		if (bytes == null || bytes.length == 0)
			return null;
		int i ,j=0;
		StringBuilder str = new StringBuilder();
		for (byte b : bytes) {
			str.append(" ");
			// Masking after the shift keeps a negative byte to one hex digit.
			i = (b >> 4) & 0xf;
			str.append(HEXES[i]);
			j = b & 0xf;
			str.append(HEXES[j]);
		}
		String message=str.toString().trim();
		str=null;
		return message;
	}

	/**
	 * Spaces and newlines are removed before parsing pairs; a trailing odd character is ignored,
	 * and a non-hex pair throws NumberFormatException. Null or empty input gives a one-byte array
	 * holding 0.
	 */
	public static byte[] hex2Bytes(String string) {
		if (string == null || string.length() == 0)
			return new byte[1];
		char[] arr = string.replace(" ", "").replace("\n", "").toCharArray();
		byte res[]=new byte[arr.length/2];
		for (int i = 0; i < res.length; i++) {
			int a2=i*2;
			res[i] = (byte) Integer.parseInt(""+arr[a2] + arr[a2+1],16);
		}
		return res;
	}
	
	/**
	 * Shared by every longToBytes call.
	 */
	private static ByteBuffer buffer = ByteBuffer.allocate(8);
	
	public static byte[] longToBytes(long x) {
        buffer.putLong(0, x);
        // Returns the buffer's own backing array in big-endian order, so each call overwrites the
        // bytes a previous caller received.
        return buffer.array();
       }

	/**
	 * Big-endian: 0x01020304 gives {1, 2, 3, 4}.
	 */
	public static byte[] intToByteArray(int i) {
		byte[] result = new byte[4];
		result[0] = (byte) ((i >> 24) & 0xFF);
		result[1] = (byte) ((i >> 16) & 0xFF);
		result[2] = (byte) ((i >> 8) & 0xFF);
		result[3] = (byte) (i & 0xFF);
		return result;
	}
	
	
	/**
	 * Manual test: runs a sample 0x41 reply through the receive checks, then prints a counter
	 * every 5 ms.
	 */
	public static void main(String[] args) {
		byte []data = "55".getBytes();
		getCRC(data, data.length);
		String rrp="55 41 28 00 00 00 00 00 00 00 00 14 0a 08 0c 0e 07 80 00 00 04 00 00 00 00 00 00 14 0a 08 0c 0d 39 80 00 00 00 00 00 00 00 00 00 3b 1f";
		
	 byte[] dd=Modbus.hex2Bytes(rrp);
	 int size=dd.length;
			 int crc = getCRC((byte[]) dd, size - 2);
			 int crc2 = dd[size-2]*256+dd[size-1];
			 if (crc != crc2) {
				System.out.println("check crc failed");
				
			}
	 Modbus.dealCallRecv(dd);
	 Modbus.checkRecvModbusLegal(dd,true);
	 Modbus.checkRecvModbusRtuHeaderLegal(dd,'U');
	 int a=0;
		
		// Never exits; the process has to be stopped from outside.
		while (true) {
			System.out.println(++a);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	
	/**
	 * Maps 30001-39999 and 40001-49999 to zero-based offsets, e.g. 30001 to 0 and 40010 to 9;
	 * other values, including 30000, 40000 and 50000, pass through unchanged. A reduced 3xxxx
	 * address is below 10000, so the second test can't apply to it.
	 */
	public static int checkAddr(int addr) {
		if (addr>30000&&addr<40000)
			addr=addr-30001;
		if (addr>40000&&addr<50000)
			addr=addr-40001;
		return addr;
	}

}
