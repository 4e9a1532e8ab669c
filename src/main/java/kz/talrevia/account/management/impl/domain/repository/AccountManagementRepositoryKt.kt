package kz.talrevia.account.management.impl.domain.repository
