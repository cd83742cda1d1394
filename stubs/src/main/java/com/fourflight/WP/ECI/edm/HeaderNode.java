// Stand-in for the host's label node: the lines of one label, each with its attributes.
package com.fourflight.WP.ECI.edm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeaderNode
{
	private final List<Line> lines = new ArrayList<>();

	/**
	 * Appends a label line and returns it.
	 */
	public Line addLine(String name, String value)
	{
		Line line = new Line(name, value);
		lines.add(line);
		return line;
	}

	/**
	 * One text line per label line: NAME="value", then attr="value" for each attribute in the
	 * order set.
	 */
	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder();
		for (Line line : lines)
		{
			text.append(line).append('\n');
		}
		return text.toString();
	}

	public static class Line
	{
		private final String name;
		private final String value;
		private final Map<String, String> attributes = new LinkedHashMap<>();

		private Line(String name, String value)
		{
			this.name = name;
			this.value = value;
		}

		public Line setAttribute(String attribute, String attributeValue)
		{
			attributes.put(attribute, attributeValue);
			return this;
		}

		public Line setAttribute(String attribute, boolean attributeValue)
		{
			return setAttribute(attribute, String.valueOf(attributeValue));
		}

		/**
		 * Sets the attribute only when the value is not empty.
		 */
		public Line setAttributeIfNotEmpty(String attribute, String attributeValue)
		{
			return attributeValue.isEmpty() ? this : setAttribute(attribute, attributeValue);
		}

		@Override
		public String toString()
		{
			StringBuilder text = new StringBuilder(name).append("=\"").append(value).append('"');
			attributes.forEach((attribute, attributeValue) -> text.append(' ').append(attribute).append("=\"").append(attributeValue).append('"'));
			return text.toString();
		}
	}
}
