/**
 * Stand-in for an XML-to-JSON converter (XmlToJson-like): parses an XML document into root and writes it
 * as JSON members, element names (prefixes such as "ht:" kept) as keys, an element's text as its value,
 * child elements as an object and repeated children as an array. Attributes are left out.
 */
package xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class XmlJsonConverter {
    /** The document's root element, or null when the text did not parse. */
    public final Element root;

    public XmlJsonConverter(Builder builder) {
        Element parsed = null;
        try {
            parsed = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(builder.xml))).getDocumentElement();
        } catch (Exception e) {
            // Left null: the caller checks root and gives up on the document.
        }
        root = parsed;
    }

    /** Writes node as the member "name": value, indented by indent, then a line break. */
    public void writeJson(Node node, StringBuilder json, String indent) {
        json.append(indent).append(JSONObject.quote(node.getNodeName())).append(": ");
        writeValue(node, json, indent);
        json.append('\n');
    }

    /** The element's text when it has no child elements, else an object of its children. */
    void writeValue(Node node, StringBuilder json, String indent) {
        Map<String, List<Node>> children = new LinkedHashMap<>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                children.computeIfAbsent(child.getNodeName(), name -> new ArrayList<>()).add(child);
            }
        }
        if (children.isEmpty()) {
            json.append(JSONObject.quote(node.getTextContent().trim()));
            return;
        }
        String inner = indent + "  ";
        json.append("{\n");
        String separator = "";
        for (Map.Entry<String, List<Node>> group : children.entrySet()) {
            json.append(separator).append(inner).append(JSONObject.quote(group.getKey())).append(": ");
            List<Node> nodes = group.getValue();
            if (nodes.size() > 1) {
                json.append('[');
            }
            for (int i = 0; i < nodes.size(); i++) {
                json.append(i > 0 ? ", " : "");
                writeValue(nodes.get(i), json, inner);
            }
            if (nodes.size() > 1) {
                json.append(']');
            }
            separator = ",\n";
        }
        json.append('\n').append(indent).append('}');
    }

    /** Holds the XML text to convert. */
    public static final class Builder {
        final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }
    }
}
