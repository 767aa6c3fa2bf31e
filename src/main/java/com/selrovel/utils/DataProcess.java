/*
 * Static helpers that build and decode the fixed 19-byte frames exchanged with a lamp controller,
 * clamp values to a SeekBar's range, and convert between ints and 4-byte arrays. Outgoing frames
 * start with 0x5f, 0xF5 and a command or length byte. generatePWMMsg relies on toHex to split each
 * channel, and processTempMsg relies on convertHexToInt to read reply bytes as unsigned values. No
 * state is shared; processPWMMsg is the one instance method.
 */
package com.selrovel.utils;

import android.widget.SeekBar;

import com.selrovel.entity.PWM;
import com.selrovel.entity.TemparatureResponse;

import java.math.BigDecimal;

public class DataProcess {

	/**
	 * 避免SeekBar值越界或负值
	 *
	 * @param bar
	 * @param data
	 */
	public static int avoidDataOver(SeekBar bar, int data) {
		// Clamps into 0..max of the bar; with max 255, 300 becomes 255, -5 becomes 0, and values
		// in range come back unchanged.
		int max = bar.getMax();
		if (data <0) {
			data = 0;
		} else if (data > max) {
			data = max;
		}
		return data;
	}

	public static BigDecimal avoidDataOver(SeekBar bar, BigDecimal data) {
		// Same clamp for decimals, with max built from the bar's integer maximum, so with max 100
		// a value of 100.5 becomes 100 while 99.9 is kept.
		BigDecimal max = new BigDecimal(bar.getMax() + "");
		BigDecimal min = new BigDecimal("0");

		if (data.compareTo(min) == -1) {
			data = min;
		} else if(data.compareTo(max) == 1) {
			data = max;
		}
		return data;
	}

	/**
	 * 生成报文
	 * @return
	 */
	public static byte[] generatePWMMsg(PWM pwm) {
		// Layout: three header bytes, two bytes each for r, g, b, w and a, four zero bytes, then a
		// two-byte checksum at 17 and 18.
		byte b[] = new byte[19];

		// Each channel becomes its integer part and the number after the point, e.g. 12.5 gives 12
		// and 5, and each part is stored as one byte.
		int[] r = toHex(pwm.r);
		int[] g = toHex(pwm.g);
		int[] bb = toHex(pwm.b);
		int[] w = toHex(pwm.w);
		int[] a = toHex(pwm.a);

		b[0] = (byte) 0x5f;       //包头
		b[1] = (byte) 0xF5;           //排级
		b[2] = (byte) 14;

		b[3] = (byte) (r[0] & 0xff);
		b[4] = (byte) (r[1] & 0xff);
		b[5] = (byte) (g[0] & 0xff);
		b[6] = (byte) (g[1] & 0xff);

		b[7] = (byte) (bb[0] & 0xff);
		b[8] = (byte) (bb[1] & 0xff);
		b[9] = (byte) (w[0] & 0xff);
		b[10] = (byte) (w[1] & 0xff);

		b[11] = (byte) (a[0] & 0xff);
		b[12] = (byte) (a[1] & 0xff);
		b[13] = (byte) 0x00;
		b[14] = (byte) 0x00;                //设定值里程碑

		b[15] = (byte) 0x00;
		b[16] = (byte) 0x00;                //当前值里程碑
		// The checksum adds the ten parts before any masking.
		int sum = (r[0] + r[1] + g[0] + g[1] + bb[0] + bb[1] + w[0] + w[1] + a[0] + a[1]);

		String hex = Integer.toHexString(sum);
		int length = hex.length();

		// Writes the low 16 bits of the sum high byte first; sum 419 is hex 1a3, so aa is "1" and
		// bbb is "a3", giving 0x01 then 0xA3, while sum 200 gives 0x00 then 0xC8.
		if (length <= 2) {
			b[17] = (byte) 0x00;
			b[18] = (byte) (sum & 0xff);
		} else {
			String aa = hex.substring(length >= 4 ? length - 4 : 0, length - 2);
			String bbb = hex.substring(length - 2);
			b[17] = (byte) (Integer.parseInt(aa, 16) & 0xff);
			b[18] = (byte) (Integer.parseInt(bbb,16) & 0xff);
		}
		return b;
	}

	/**
	 * 处理温度返回消息
	 * @param bytes
	 * @return
	 */
	public static TemparatureResponse processTempMsg(byte[] bytes) {
		// Needs at least 8 bytes, each read as unsigned 0..255; byte 2 picks the command, byte 7
		// equal to 1 means success, and bytes 4 and 5 form the temperature text, e.g. 36 and 5
		// give "36.5".
		int temparatureAndState[] = {convertHexToInt(bytes[0]), convertHexToInt(bytes[1]),
				convertHexToInt(bytes[2]),convertHexToInt(bytes[3]),
				convertHexToInt(bytes[4]), convertHexToInt(bytes[5]),
				convertHexToInt(bytes[6]),convertHexToInt(bytes[7])};

		TemparatureResponse response = new TemparatureResponse();

		if(temparatureAndState[2] == 1) {  //判断是否为读驱动温度的命令
			if(temparatureAndState[7] == 1) { //如果读取正常
				response.type = 0;
				response.value = temparatureAndState[4] + "." +  temparatureAndState[5];
			} else {   //读取驱动错误状态
				response.type = -2;
			}
		} else if(temparatureAndState[2] == 2) {   //判断是否为读PCB温度的命令
			if(temparatureAndState[7] == 1) { //如果读取正常
				response.type = 1;
				response.value = temparatureAndState[4] + "." +  temparatureAndState[5];
			} else {   //读取PCB的错误状态
				response.type = -1;
			}
		} else {    //关闭灯
			if(temparatureAndState[7] == 1) { //关灯成功
				response.type = 2;
			} else {   //关灯失败
				response.type = -3;
			}
		}

		return response;
	}

	/**
	 * byte的16进制跟10进制
	 * @param bt
	 * @return
	 */
	public static int convertHexToInt(int bt) {
		// Acts as an unsigned byte read: a byte of -17 widens to int, formats as FFFFFFEF, and the
		// last two digits EF give 239, while 5 formats as "5" and stays 5.
		String hex = String.format("%X", bt);
		int length = hex.length();

		return Integer.valueOf((length >= 2 ? hex.substring(length - 2) : hex), 16);
	}




	/**
	 * 处理消息
	 * @param msg
	 */
	public boolean processPWMMsg(String msg) {
		// Needs at least 8 chars; true only when the char at index 7 has code 1.
		boolean b = false;
		if (msg.charAt(7) == 0x01) {  //处理数据
			b = true;
		}
		return b;
	}

	/**
	 * 浮点数转换为hex
	 *
	 * @param f
	 * @return
	 */
	public static int[] toHex(float f) {
		// Text with no point returns the int value and 0; otherwise both sides of the point are
		// parsed as decimal ints, e.g. 3.75 gives 3 and 75.
		if (String.valueOf(f).indexOf(".") == -1) {
			return new int[]{(int) f, 0};
		} else {
			String[] vs = String.valueOf(f).split("\\.");
			return new int[]{Integer.valueOf(vs[0]), Integer.valueOf(vs[1])};
		}
	}

	/**
	 * 返回报文为四字节转int
	 *
	 * @param res
	 * @return
	 */
	public static int byte4ToInt(byte[] res) {
		if (res == null || res.length != 4) {
			throw new IllegalArgumentException("byte数组必须不为空,并且是4位!");
		}

		// Big-endian, with res[0] as the top byte; masking with 0xff stops sign extension, so
		// {0,0,1,2} gives 258 and four -1 bytes give -1.
		int targets = (res[0] & 0xff) << 24
				| (res[1] & 0xff) << 16
				| (res[2] & 0xff) << 8
				| res[3] & 0xff;
		return targets;
	}

	/**
	 * 生成温度发送消息
	 * @param LED
	 * @return
	 */
	public static byte[] generateTempMsg(boolean LED) {
		byte b[] = new byte[19];
		b[0] = 0x5f;       //包头
		b[1] = (byte) 0xf5;           //排级
		// Command byte 1 when LED is true, else 2, matching the codes processTempMsg reads at byte
		// 2 as driver and PCB temperature.
		if (LED) {
			b[2] = 0x01;
		} else {
			b[2] = 0x02;
		}
		b[3] = 0x00;
		b[4] = 0x00;
		b[5] = 0x00;
		b[6] = 0x00;
		b[7] = 0x00;
		b[8] = 0x00;
		b[9] = 0x00;
		b[10] = 0x00;
		b[11] = 0x00;
		b[12] = 0x00;
		b[13] = 0x00;
		b[14] = 0x00;
		b[15] = 0x00;
		b[16] = 0x00;
		b[17] = 0x00;
		b[18] = 0x00;

		return b;
	}

	public static byte[] int2bytes(int num) {
		byte[] byteNum = new byte[4];
		for (int ix = 0; ix < 4; ++ix) {
			// Offsets run 24, 16, 8, 0, giving big-endian order that byte4ToInt reverses; 258
			// gives {0, 0, 1, 2}.
			int offset = 32 - (ix + 1) * 8;
			byteNum[ix] = (byte) ((num >> offset) & 0xff);
		}
		return byteNum;
	}


}
