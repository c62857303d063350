/*
 * Wraps a syntax, an info string and an object array, and decodes an int of flag bits from the
 * start of the info string. Bit 1 selects version 1 (otherwise version 2), and bit 2 marks a
 * message-set wrapper.
 */
package exam.support;

public final class RawMessageInfo implements MessageInfo {

	public final MessageSyntax syntax;
	public final String info;
	public final Object[] objects;
	public final int flags;

	public RawMessageInfo(MessageSyntax syntax, String info, Object[] objects) {
		this.syntax = syntax;
		this.info = info;
		this.objects = objects;
		// A first char below 0xd800 is the whole value. Otherwise the low 13 bits of each char
		// from 0xd800 up are packed 13 bits at a time, and the first char below 0xd800 supplies
		// the top bits and ends the loop. Example: chars 0xd801 then 0x0002 give 0x1801 | 2<<13 =
		// 22529. An empty info throws StringIndexOutOfBoundsException.
		char first = info.charAt(0);
		if (first < 0xd800) {
			flags = first;
		} else {
			int result = first & 0x1fff;
			int offset = 13;
			for (int i = 1; ; i++) {
				char c = info.charAt(i);
				if (c < 0xd800) {
					result |= c << offset;
					flags = result;
					break;
				}
				result |= (c & 0x1fff) << offset;
				offset += 13;
			}
		}
	}
	
	@Override
	public final MessageSyntax getSyntax() {
		return syntax;
	}

	public final String getInfo() {
		return info;
	}

	@Override
	public final boolean isMessageSetWrapper() {
		return (flags & 2) == 2;
	}

	@Override
	public final int getVersion() {
		int version;
		if ((flags & 1) == 1) {
			version = 1;
		} else {
			version = 2;
		}
		return version;
	}

	public final Object[] getObjects() {
		return objects;
	}
}
