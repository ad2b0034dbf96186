package app.navui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** The DOM helpers the KML and GPX reading and writing use (the app's XML extension functions). */
public final class NavUiUtils {
    private NavUiUtils() {}

    /** The elements named name: all descendants when deep, else the direct children, in document order. */
    public static List<Node> elementsNamed(Node parent, String name, boolean deep) {
        List<Node> result = new ArrayList<>();
        // Only an Element searches deep. A Document parent falls through to its direct children
        // even when deep is true.
        if (deep && parent instanceof Element) {
            // Matches descendants only, not parent itself.
            NodeList all = ((Element) parent).getElementsByTagName(name);
            for (int i = 0; i < all.getLength(); i++) {
                // Copied out because a DOM NodeList is live. Later edits to the tree do not change
                // the result.
                result.add(all.item(i));
            }
            return result;
        }
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Compares the qualified name, prefix included: kml:Placemark does not match
            // Placemark.
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                result.add(child);
            }
        }
        return result;
    }

    /** The first direct child element named name; null when there is none. */
    public static Node findChild(Node parent, String name) {
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                return child;
            }
        }
        return null;
    }

    /** The first direct child element named name; throws IllegalArgumentException when there is none. */
    public static Node requireChild(Node parent, String name) {
        Node child = findChild(parent, name);
        if (child == null) {
            throw new IllegalArgumentException("Missing element " + name);
        }
        return child;
    }

    /** The trimmed text of the first direct child element named name; null when there is no such child. */
    public static String childText(Node parent, String name) {
        Node child = findChild(parent, name);
        // getTextContent joins all descendant text; trim then drops the outer whitespace, so "
        // 12.5 \n" gives "12.5".
        return child != null ? child.getTextContent().trim() : null;
    }

    /** The value of the attribute; throws IllegalArgumentException when the node has none. */
    public static String requireAttribute(Node node, String name) {
        NamedNodeMap attributes = node.getAttributes();
        // getAttributes is null for nodes that are not elements, which counts as a missing
        // attribute.
        Node attribute = attributes != null ? attributes.getNamedItem(name) : null;
        if (attribute == null) {
            throw new IllegalArgumentException("Missing attribute " + name);
        }
        return attribute.getNodeValue();
    }

    /** Appends a child element named name that holds text. */
    public static Element putTextChild(Element parent, String name, String text) {
        // Created by the parent's own document without a namespace, so appending it cannot fail
        // with a wrong-document error.
        Element child = parent.getOwnerDocument().createElement(name);
        child.setTextContent(text);
        parent.appendChild(child);
        return child;
    }

    /** putTextChild under the other name callers use. */
    public static Element putValue(Element parent, String name, String text) {
        return putTextChild(parent, name, text);
    }

    /** Appends a child element named name and lets fill build it. */
    public static Element putChild(Element parent, String name, Function1 fill) {
        Element child = parent.getOwnerDocument().createElement(name);
        // Appended before fill runs, so fill works on a child that is already in the tree. fill's
        // return value is ignored.
        parent.appendChild(child);
        fill.invoke(child);
        return child;
    }

    /** putChild under the other name callers use. */
    public static Element addChildElement(Element parent, String name, Function1 fill) {
        return putChild(parent, name, fill);
    }

    public static void putAttribute(Element element, String name, String value) {
        // An existing attribute of the same name is overwritten.
        element.setAttribute(name, value);
    }

    /** putAttribute under the other names callers use. */
    public static void putStringAttribute(Element element, String name, String value) {
        element.setAttribute(name, value);
    }

    /** putAttribute under the other name callers use. */

    public static void setAttribute(Element element, String name, String value) {
        element.setAttribute(name, value);
    }
}
