/*
 * Defers building a kotlinx.serialization SerialDescriptor until one of its members is first asked
 * for. The constructor only wraps the init function in a Kotlin lazy value. Every SerialDescriptor
 * method then reads the built descriptor and forwards the call to it, so answers match that
 * descriptor exactly.
 */
package app.json;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** A serial descriptor made only when first used (kotlinx's deferred descriptor), so descriptors may refer to each other. */
public final class DescriptorInit implements SerialDescriptor {
    private final Lazy<SerialDescriptor> original;

    public DescriptorInit(Function0<SerialDescriptor> init) {
        // Kotlin's lazy defaults to synchronized mode, so init runs at most once even when several
        // threads ask at the same time; if init throws, the next access tries again.
        this.original = LazyKt.lazy(init);
    }

    /**
     * Every member goes through here, so the first member call runs init, not construction.
     */
    private SerialDescriptor original() {
        return original.getValue();
    }

    @Override public String getSerialName() { return original().getSerialName(); }
    @Override public SerialKind getKind() { return original().getKind(); }
    @Override public boolean isNullable() { return original().isNullable(); }
    @Override public boolean isInline() { return original().isInline(); }
    @Override public int getElementsCount() { return original().getElementsCount(); }
    @Override public List<Annotation> getAnnotations() { return original().getAnnotations(); }
    @Override public String getElementName(int index) { return original().getElementName(index); }
    @Override public int getElementIndex(String name) { return original().getElementIndex(name); }
    @Override public List<Annotation> getElementAnnotations(int index) { return original().getElementAnnotations(index); }
    @Override public SerialDescriptor getElementDescriptor(int index) { return original().getElementDescriptor(index); }
    @Override public boolean isElementOptional(int index) { return original().isElementOptional(index); }
}
