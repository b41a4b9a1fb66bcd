package app.converter

/**
 * Converts a value between two units of one quantity: value x factor(from) / factor(to), each
 * factor being the unit's size in the quantity's base unit. Codes: 0 angle, 1 area, 2 energy,
 * 3 frequency, 4 fuel economy, 5 length, 6 pressure, 7 speed, 8 volume, 9 weight. The unit names
 * are those the unit menus set.
 */
class UnitConversion(private val value: Double, private val from: String, private val to: String, private val category: Int) {

    fun convert(): Double {
        val units = FACTORS[category] ?: throw IllegalArgumentException("No quantity $category")
        val fromFactor = units[from] ?: throw IllegalArgumentException("No unit $from")
        val toFactor = units[to] ?: throw IllegalArgumentException("No unit $to")
        return value * fromFactor / toFactor
    }

    companion object {
        private const val US_GALLON_LITERS = 3.785411784

        private val FACTORS: Map<Int, Map<String, Double>> = mapOf(
            // degrees
            0 to mapOf("Degree" to 1.0, "Radian" to 180.0 / Math.PI, "Grad" to 0.9),
            // square meters
            1 to mapOf("Square Meter" to 1.0, "Square Kilometer" to 1e6, "Square Centimeter" to 1e-4, "Square Millimeter" to 1e-6),
            // joules; the horsepower is the mechanical one, 745.69987158227 W
            2 to mapOf("Joule" to 1.0, "Megawatt-Hour" to 3.6e9, "Kilowatt-Hour" to 3.6e6, "Horsepower-Hour" to 745.69987158227 * 3600),
            // hertz
            3 to mapOf("Hertz" to 1.0, "Kilohertz" to 1e3, "Gigahertz" to 1e9),
            // meters per liter; the gallon is the US gallon
            4 to mapOf("Meter/Liter" to 1.0, "Kilometer/Liter" to 1000.0, "Meter/Gallon" to 1.0 / US_GALLON_LITERS, "Kilometer/Gallon" to 1000.0 / US_GALLON_LITERS),
            // meters
            5 to mapOf("Meter" to 1.0, "Kilometer" to 1000.0, "Centimeter" to 0.01, "Millimeter" to 0.001, "Mile" to 1609.344,
                "Foot" to 0.3048, "Yard" to 0.9144, "Inch" to 0.0254),
            // pascals
            6 to mapOf("Newton/Square Meter" to 1.0, "Newton/Square Centimeter" to 1e4, "Newton/Square Kilometer" to 1e-6),
            // meters per second
            7 to mapOf("Meter/Second" to 1.0, "Meter/Minute" to 1.0 / 60, "Meter/Hour" to 1.0 / 3600, "Kilometer/Second" to 1000.0,
                "Kilometer/Minute" to 1000.0 / 60, "Kilometer/Hour" to 1000.0 / 3600),
            // cubic meters
            8 to mapOf("Cubic Meter" to 1.0, "Cubic Kilometer" to 1e9, "Cubic Centimeter" to 1e-6, "Cubic Millimeter" to 1e-9),
            // kilograms
            9 to mapOf("Kilogram" to 1.0, "Gram" to 1e-3, "Pound" to 0.45359237, "Centigram" to 1e-5, "Milligram" to 1e-6,
                "Micro Gram" to 1e-9, "Tonne" to 1000.0, "Carat" to 2e-4),
        )
    }
}
