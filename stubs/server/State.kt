package stubserver

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/*
 * In-memory data of the stub server and its seed. Everything the endpoints read or change lives
 * here, so a change made by one call is seen by the next. Tests may read and change it directly
 * (e.g. state.owner.twoFactor = true, state.lastSmsCode) and call reset() to start from the seed.
 * Guard reads and writes from endpoints with tx { }.
 */

class User(
    val id: Long,
    /** Digits only, e.g. "380501234567". */
    var phone: String,
    var email: String,
    var password: String,
    var firstName: String,
    var lastName: String,
    var birthday: String? = null,
    var language: String = "uk",
    /** Sign-in asks for an SMS code after the password when on. */
    var twoFactor: Boolean = false,
    /** Digits only; null while no phone is verified. */
    var verifiedPhone: String? = null,
)

class ManagerInfo(
    var fullName: String,
    var phones: List<String>,
    var email: String,
    var photo: String? = null,
    var skype: String? = null,
    var skypeSettings: Boolean = false,
)

class Company(
    val id: Long,
    var name: String,
    var logo: String? = null,
    /** userId -> roles ("company_owner", "company_manager", ...). */
    val members: MutableMap<Long, MutableList<String>> = mutableMapOf(),
    var messagesEnabled: Boolean = true,
    var ordersEnabled: Boolean = true,
    var productNumCanAdd: Int? = 1000,
    var productPhotoLimit: Int = 10,
    var manager: ManagerInfo = ManagerInfo("Олена Коваль", listOf("380441234567"), "manager@example.com"),
    var packageId: Long? = 3,
    var packageName: String? = "Бізнес",
    var packageType: String? = "paid",
    var packagePaid: Boolean = true,
    var packageExpiration: String? = "2030-12-31T23:59:59.000000",
    var creditLimitAgreement: Boolean = true,
    var hasAnyPaymentEntity: Boolean = true,
    var depositCatalogProductsAgreement: Boolean = true,
    var proSaleBalance: Double? = 0.0,
    var proSaleCreditDaysLeft: Int? = null,
    var shouldSeeUnlimitedPackageLanding: Boolean = false,
    var freezePeriodEnabled: Boolean = false,
    var shouldShowUnfreezePopup: Boolean = false,
    var portalChatVisible: Boolean = true,
    var deactivated: Boolean = false,
    var deactivationDaysCount: Int? = null,
    var trustStatus: String? = "TRUST",
)

/** One access token: a user acting for one of their companies. */
class Session(val token: String, val userId: Long, val companyId: Long)

class State {
    val users = mutableListOf<User>()
    val companies = mutableListOf<Company>()
    val sessions = mutableMapOf<String, Session>()

    /** Proof-of-work prefixes handed out and not used yet: prefix -> complexity (bits). */
    val powPrefixes = mutableMapOf<String, Int>()
    var powComplexity = 12

    /** SMS codes sent and not used yet: phone digits -> code. */
    val smsCodes = mutableMapOf<String, String>()
    var lastSmsCode: String? = null
    var lastSmsPhone: String? = null

    /** Password-restore tokens (auth codes): token -> (userId, companyId). */
    val restoreTokens = mutableMapOf<String, Pair<Long, Long>>()

    lateinit var owner: User
    lateinit var company1: Company
    lateinit var company2: Company

    private var nextId = 5000L
    private val random = SecureRandom()

    init {
        seed()
    }

    fun <T> tx(block: State.() -> T): T = synchronized(this) { block() }

    fun reset() = tx {
        users.clear(); companies.clear(); sessions.clear(); powPrefixes.clear()
        smsCodes.clear(); restoreTokens.clear()
        lastSmsCode = null; lastSmsPhone = null; powComplexity = 12; nextId = 5000L
        seed()
    }

    private fun seed() {
        owner = User(
            id = 1, phone = "380501234567", email = "owner@example.com", password = "Secret123",
            firstName = "Ірина", lastName = "Мельник", verifiedPhone = "380501234567",
        )
        users += owner
        company1 = Company(id = 1001, name = "Квіткова крамниця").also { it.members[owner.id] = mutableListOf("company_owner") }
        company2 = Company(id = 1002, name = "Садові товари").also { it.members[owner.id] = mutableListOf("company_owner") }
        companies += company1
        companies += company2
    }

    fun newId(): Long = tx { nextId++ }

    fun randomHex(bytes: Int): String {
        val b = ByteArray(bytes)
        random.nextBytes(b)
        return b.joinToString("") { "%02x".format(it) }
    }

    fun user(id: Long): User? = tx { users.firstOrNull { it.id == id } }
    fun company(id: Long): Company? = tx { companies.firstOrNull { it.id == id } }
    fun companiesOf(userId: Long): List<Company> = tx { companies.filter { userId in it.members } }

    /** A login is an e-mail (has "@") or a phone in any format. */
    fun findUserByLogin(login: String?): User? = tx {
        val l = login?.trim().orEmpty()
        when {
            l.isEmpty() -> null
            "@" in l -> users.firstOrNull { it.email.equals(l, ignoreCase = true) }
            else -> digits(l).takeIf { it.isNotEmpty() }?.let { d -> users.firstOrNull { it.phone == d } }
        }
    }

    fun newToken(userId: Long, companyId: Long): String = tx {
        val token = randomHex(24)
        sessions[token] = Session(token, userId, companyId)
        token
    }

    /** The user's live token for the company, or a new one. */
    fun tokenFor(userId: Long, companyId: Long): String = tx {
        sessions.values.firstOrNull { it.userId == userId && it.companyId == companyId }?.token
            ?: newToken(userId, companyId)
    }

    fun session(token: String?): Session? = tx { token?.let { sessions[it] } }

    fun revokeToken(token: String) = tx { sessions.remove(token) }

    fun issuePow(): Pair<String, Int> = tx {
        val prefix = randomHex(16)
        powPrefixes[prefix] = powComplexity
        prefix to powComplexity
    }

    /**
     * Checks a proof of work: the prefix must be one handed out and not used yet, and
     * SHA-256(prefix bytes + nonce bytes) must start with at least `complexity` zero bits.
     * The prefix is used up either way.
     */
    fun checkPow(prefix: String?, complexity: String?, nonce: String?): Boolean = tx {
        if (prefix.isNullOrEmpty() || nonce.isNullOrEmpty()) return@tx false
        val bits = powPrefixes.remove(prefix) ?: return@tx false
        if (complexity?.split(":")?.first()?.toIntOrNull() != bits) return@tx false
        val nonceBytes = hexToBytes(nonce) ?: return@tx false
        val hash = MessageDigest.getInstance("SHA-256").digest(prefix.encodeToByteArray() + nonceBytes)
        leadingZeroBits(hash) >= bits
    }

    /** Sends (stores) a new 6-digit code for the phone; the last one is in lastSmsCode. */
    fun sendSms(phone: String): String = tx {
        val code = (random.nextInt(900000) + 100000).toString()
        val d = digits(phone)
        smsCodes[d] = code
        lastSmsCode = code
        lastSmsPhone = d
        code
    }

    /** True when the code is the one sent to the phone; a matching code is used up. */
    fun checkSms(phone: String?, code: String?): Boolean = tx {
        val d = digits(phone.orEmpty())
        if (code.isNullOrEmpty() || smsCodes[d] != code) return@tx false
        smsCodes.remove(d)
        true
    }

    fun newRestoreToken(userId: Long, companyId: Long): String = tx {
        val token = randomHex(20)
        restoreTokens[token] = userId to companyId
        token
    }

    /** Registers a new user with a new company (trial package). */
    fun register(email: String, password: String, phone: String, companyName: String): Pair<User, Company> = tx {
        val user = User(
            id = nextId++, phone = digits(phone), email = email, password = password,
            firstName = "", lastName = "",
        )
        val company = Company(
            id = nextId++, name = companyName,
            packageId = 100022, packageName = "Пробний", packageType = "test", packagePaid = false,
            packageExpiration = LocalDateTime.now().plusDays(14).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")),
        )
        company.members[user.id] = mutableListOf("company_owner")
        users += user
        companies += company
        user to company
    }

    companion object {
        fun digits(s: String): String = s.filter { it.isDigit() }

        fun hexToBytes(hex: String): ByteArray? {
            if (hex.length % 2 != 0) return null
            return try {
                ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
            } catch (e: NumberFormatException) {
                null
            }
        }

        fun leadingZeroBits(hash: ByteArray): Int {
            var n = 0
            for (b in hash) {
                val v = b.toInt() and 0xFF
                if (v == 0) { n += 8; continue }
                n += Integer.numberOfLeadingZeros(v) - 24
                break
            }
            return n
        }
    }
}
