/*
 * Declares a contract that reads an Object from a Decoder, writes one to an Encoder and reports a
 * SerialDescriptor.
 */
package O8;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;

public interface a_2 {
    Object a(Decoder source);
    SerialDescriptor d();

    void b(Encoder sink, Object value);
}
