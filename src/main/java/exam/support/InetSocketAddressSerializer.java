package exam.support;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Individual property serializer to handle host names.
 */
@SuppressWarnings("serial")
public class InetSocketAddressSerializer extends StdSerializer<InetSocketAddress>
{
	public InetSocketAddressSerializer() { super(InetSocketAddress.class); }

	@Override
	public void serialize(InetSocketAddress value, JsonGenerator jgen, SerializerProvider provider) throws IOException
	{
		InetAddress addr = value.getAddress();
		String host = (addr == null) ? value.getHostName() : addr.toString().trim();
		// first: remove "missing" name (ip representation after '/')
		int ix = host.indexOf('/');
		if (ix >= 0) {
			if (ix == 0) { // missing host name, only IP address
				host = host.substring(1);
				// IPv6 addresses are left wrapped in []s
				if (addr instanceof Inet6Address) {
					host = '[' + host + ']';
				}
			} else { // otherwise, keep only the host name
				host = host.substring(0, ix);
			}
		}
		// also: must add port information then
		host = host + ":" + value.getPort();
		jgen.writeString(host);
	}
	
	@Override
	public void serializeWithType(InetSocketAddress value, JsonGenerator g,
            SerializerProvider provider, TypeSerializer typeSer)
	    throws IOException, JsonMappingException {
	  typeSer.writeTypePrefix(value, g, InetSocketAddress.class);
	  serialize(value, g, provider);
	  typeSer.writeTypeSuffix(value, g);
	}
}
